/*
 * Derives an OkHttpClient from a base OkHttpClient and a TaggedAuthAgnosticInterceptor by way of
 * Api1RetrofitAgnosticModule.provideRetrofitClient. get() asks clientProvider and then
 * interceptorProvider, and returns the non-null client the module gives back.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class Api1RetrofitAgnosticModule_ProvideRetrofitClientFactory implements Provider<OkHttpClient> {
  /**
   * This provider has the same type as the factory's output, so it must be bound to a different
   * provider than this factory, or get() would call itself without end.
   */
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<TaggedAuthAgnosticInterceptor> interceptorProvider;

  public Api1RetrofitAgnosticModule_ProvideRetrofitClientFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<TaggedAuthAgnosticInterceptor> interceptorProvider) {
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated in order, so the base client is obtained before the interceptor.
    return provideRetrofitClient(clientProvider.get(), interceptorProvider.get());
  }

  public static Api1RetrofitAgnosticModule_ProvideRetrofitClientFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<TaggedAuthAgnosticInterceptor> interceptorProvider) {
    return new Api1RetrofitAgnosticModule_ProvideRetrofitClientFactory(clientProvider, interceptorProvider);
  }

  public static OkHttpClient provideRetrofitClient(OkHttpClient client,
      TaggedAuthAgnosticInterceptor interceptor) {
    OkHttpClient provided = Api1RetrofitAgnosticModule.provideRetrofitClient(client, interceptor);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
