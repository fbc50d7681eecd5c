/*
 * Implements a Dagger Factory that assembles an OAuthInterceptor from an OAuthConfig and an
 * OAuthSessionProvider, both drawn from injected providers at each get call.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.oauth.OAuthConfig;
import io.wondrous.sns.oauth.OAuthSessionProvider;

import javax.inject.Provider;

public final class SnsOAuthModule_ProvidesOAuthInterceptorFactory implements Factory {
  public final Provider<OAuthConfig> configProvider;

  public final Provider<OAuthSessionProvider> sessionProvider;

  public SnsOAuthModule_ProvidesOAuthInterceptorFactory(Provider<OAuthConfig> configProvider,
      Provider<OAuthSessionProvider> sessionProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // The config is fetched before the session provider, following argument order; a null
    // interceptor from the module is rejected here rather than injected.
    return Preconditions.checkNotNull(SnsOAuthModule.providesOAuthInterceptor(configProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
