/*
 * Builds the base Retrofit by passing a Retrofit.Builder and an OkHttpClient, both from injected
 * providers, to Api1RetrofitModule.provideRetrofit. The static provideRetrofit can be called
 * directly with ready values, while get() re-fetches both inputs and re-invokes the module each
 * time.
 */
package com.obbevio.api.v1.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public Api1RetrofitModule_ProvideRetrofitFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The builder provider is queried before the client provider, following Java's left-to-right
    // argument order.
    return provideRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static Api1RetrofitModule_ProvideRetrofitFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new Api1RetrofitModule_ProvideRetrofitFactory(retrofitBuilderProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder retrofitBuilder,
      OkHttpClient okHttpClient) {
    Retrofit retrofit = Api1RetrofitModule.provideRetrofit(retrofitBuilder, okHttpClient);
    // A null Retrofit from the module fails here with NullPointerException.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
