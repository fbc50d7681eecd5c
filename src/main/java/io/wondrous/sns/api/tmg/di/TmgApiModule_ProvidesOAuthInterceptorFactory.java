/*
 * Builds an OAuthInterceptor from an OkHttpClient by delegating to
 * TmgApiModule.providesOAuthInterceptor, with a non-null check on the result.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.oauth.OAuthInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesOAuthInterceptorFactory implements Factory {
  /**
   * Queried once per get() call; the factory keeps no client or interceptor of its own.
   */
  private final Provider<OkHttpClient> clientProvider;

  public TmgApiModule_ProvidesOAuthInterceptorFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static TmgApiModule_ProvidesOAuthInterceptorFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new TmgApiModule_ProvidesOAuthInterceptorFactory(clientProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException, so a misconfigured module
   * fails when the interceptor is first requested.
   */
  public static OAuthInterceptor providesOAuthInterceptor(OkHttpClient client) {
    OAuthInterceptor interceptor = TmgApiModule.providesOAuthInterceptor(client);
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public OAuthInterceptor get() {
    return providesOAuthInterceptor(clientProvider.get());
  }
}
