/*
 * Implements a Dagger Factory that derives the OAuth logout callback from an OAuthInterceptor, so
 * the callback is built around whichever interceptor the provider supplies.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.oauth.OAuthInterceptor;

import javax.inject.Provider;

public final class SnsOAuthModule_ProvideOauthLogoutCallbackFactory implements Factory {
  public final Provider<OAuthInterceptor> interceptorProvider;

  public SnsOAuthModule_ProvideOauthLogoutCallbackFactory(
      Provider<OAuthInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Object get() {
    // The interceptor provider is queried on every get, and a null callback from the module fails
    // with the stated message.
    return Preconditions.checkNotNull(SnsOAuthModule.provideOauthLogoutCallback(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
