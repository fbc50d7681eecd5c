/*
 * Produces an OkHttpClient from three inputs: a base OkHttpClient, a
 * TaggedRetrofitRequestInterceptor and a TaggedErrorInterceptor. All three are drawn from injected
 * providers and combined by Api1RetrofitModule.provideRetrofitClientTagged. How the interceptors
 * are attached to the client is decided by that module method, not here. Each get() fetches all
 * three inputs and calls the module again, with no caching in this class.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.interceptor.TaggedRetrofitRequestInterceptor;
import com.obbevio.api.v1.retrofit2.TaggedErrorInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideRetrofitClientTaggedFactory implements Provider<OkHttpClient> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<TaggedRetrofitRequestInterceptor> taggedRetrofitRequestInterceptorProvider;

  public final Provider<TaggedErrorInterceptor> taggedErrorInterceptorProvider;

  public Api1RetrofitModule_ProvideRetrofitClientTaggedFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TaggedRetrofitRequestInterceptor> taggedRetrofitRequestInterceptorProvider,
      Provider<TaggedErrorInterceptor> taggedErrorInterceptorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.taggedRetrofitRequestInterceptorProvider = taggedRetrofitRequestInterceptorProvider;
    this.taggedErrorInterceptorProvider = taggedErrorInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the base client is fetched first, then the request
    // interceptor, then the error interceptor. A provider that throws stops the later ones from
    // being queried.
    return provideRetrofitClientTagged(okHttpClientProvider.get(), taggedRetrofitRequestInterceptorProvider.get(), taggedErrorInterceptorProvider.get());
  }

  public static Api1RetrofitModule_ProvideRetrofitClientTaggedFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TaggedRetrofitRequestInterceptor> taggedRetrofitRequestInterceptorProvider,
      Provider<TaggedErrorInterceptor> taggedErrorInterceptorProvider) {
    return new Api1RetrofitModule_ProvideRetrofitClientTaggedFactory(okHttpClientProvider, taggedRetrofitRequestInterceptorProvider, taggedErrorInterceptorProvider);
  }

  public static OkHttpClient provideRetrofitClientTagged(OkHttpClient okHttpClient,
      TaggedRetrofitRequestInterceptor taggedRetrofitRequestInterceptor,
      TaggedErrorInterceptor taggedErrorInterceptor) {
    OkHttpClient client = Api1RetrofitModule.provideRetrofitClientTagged(okHttpClient, taggedRetrofitRequestInterceptor, taggedErrorInterceptor);
    // Turns a null client from the module into a NullPointerException at this point, so no null
    // OkHttpClient is returned.
    Preconditions.checkNotNull(client);
    return client;
  }
}
