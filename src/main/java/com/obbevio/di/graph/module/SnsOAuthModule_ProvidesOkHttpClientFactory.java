/*
 * Implements a Dagger Factory that produces an OkHttpClient by giving
 * SnsOAuthModule.provideOAuthOkHttpClient a builder and the OAuthInterceptor, each fetched from
 * its provider when get runs.
 */
package com.obbevio.di.graph.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.oauth.OAuthInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SnsOAuthModule_ProvidesOkHttpClientFactory implements Factory {
  public final Provider<OkHttpClient.Builder> builderProvider;

  public final Provider<OAuthInterceptor> interceptorProvider;

  public SnsOAuthModule_ProvidesOkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<OAuthInterceptor> interceptorProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Object get() {
    // Both dependencies are requested on each call, builder first; a null client from the module
    // ends in an error with the given message.
    return Preconditions.checkNotNull(SnsOAuthModule.provideOAuthOkHttpClient(builderProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
