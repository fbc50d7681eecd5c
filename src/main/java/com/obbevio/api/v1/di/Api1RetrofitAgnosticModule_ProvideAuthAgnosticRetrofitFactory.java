/*
 * Produces a Retrofit by combining a Retrofit.Builder and an OkHttpClient in
 * Api1RetrofitAgnosticModule.provideAuthAgnosticRetrofit. get() reads both providers, builder
 * first and then client, and the static method refuses a null Retrofit.
 */
package com.obbevio.api.v1.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitAgnosticModule_ProvideAuthAgnosticRetrofitFactory implements Provider<Retrofit> {
  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  public Api1RetrofitAgnosticModule_ProvideAuthAgnosticRetrofitFactory(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are consulted and the module method runs on every call, so repeated get()
    // calls are not guaranteed to return the same Retrofit.
    return provideAuthAgnosticRetrofit(builderProvider.get(), clientProvider.get());
  }

  public static Api1RetrofitAgnosticModule_ProvideAuthAgnosticRetrofitFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new Api1RetrofitAgnosticModule_ProvideAuthAgnosticRetrofitFactory(builderProvider, clientProvider);
  }

  public static Retrofit provideAuthAgnosticRetrofit(Retrofit.Builder builder,
      OkHttpClient client) {
    Retrofit retrofit = Api1RetrofitAgnosticModule.provideAuthAgnosticRetrofit(builder, client);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
