/*
 * Produces the call factory from an OkHttpClient, a base URL string, an auth manager and a logger.
 * Each is taken from its provider on every get() and handed in that order to
 * Api2Module.provideCallFactory.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.logger.TaggedApiLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class Api2Module_ProvideCallFactoryFactory implements Factory {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<TaggedApiAuthManager> authManagerProvider;

  public final Provider<TaggedApiLogger> loggerProvider;

  public Api2Module_ProvideCallFactoryFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<TaggedApiAuthManager> authManagerProvider,
      Provider<TaggedApiLogger> loggerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.authManagerProvider = authManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // The four providers are resolved left to right, so an exception from an earlier one stops the
    // later ones from being queried. A null module result raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        Api2Module.provideCallFactory(okHttpClientProvider.get(), baseUrlProvider.get(), authManagerProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
