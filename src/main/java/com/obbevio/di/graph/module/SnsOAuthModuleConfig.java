package com.obbevio.di.graph.module;

import com.obbevio.sns.oauth.TaggedOauthProdConfig;

import dagger.Binds;
import dagger.Module;

import io.wondrous.sns.oauth.OAuthConfig;

@Module
public abstract class SnsOAuthModuleConfig {
    /**
     * TaggedOauthProdConfig must be injectable for this binding to resolve.
     */
    @Binds
    public abstract OAuthConfig bindOAuthConfig(TaggedOauthProdConfig oAuthConfig);
}
