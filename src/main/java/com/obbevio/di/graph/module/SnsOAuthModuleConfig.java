package com.obbevio.di.graph.module;

import config.OAuthConfigImpl;

import dagger.Binds;
import dagger.Module;

import io.wondrous.sns.oauth.OAuthConfig;

@Module
public abstract class SnsOAuthModuleConfig {
    /**
     * OAuthConfigImpl must be injectable for this binding to resolve.
     */
    @Binds
    public abstract OAuthConfig bindOAuthConfig(OAuthConfigImpl oAuthConfig);
}
