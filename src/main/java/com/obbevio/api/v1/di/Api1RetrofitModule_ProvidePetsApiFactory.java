/*
 * Supplies a PetsApi built from two Retrofit instances plus a PetsApiConfig, all fetched from
 * injected providers and passed to Api1RetrofitModule.providePetsApi. The static providePetsApi
 * lets callers that already hold the three values skip the providers, while get() fetches them
 * fresh each time. No result is cached in this class.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PetsApi;
import com.obbevio.api.v1.config.PetsApiConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvidePetsApiFactory implements Provider<PetsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<Retrofit> petsRetrofitProvider;

  public final Provider<PetsApiConfig> petsApiConfigProvider;

  public Api1RetrofitModule_ProvidePetsApiFactory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> petsRetrofitProvider, Provider<PetsApiConfig> petsApiConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.petsRetrofitProvider = petsRetrofitProvider;
    this.petsApiConfigProvider = petsApiConfigProvider;
  }

  @Override
  public PetsApi get() {
    // Java evaluates arguments left to right, so the general Retrofit provider is queried before
    // the pets one, and the config provider is queried last.
    return providePetsApi(retrofitProvider.get(), petsRetrofitProvider.get(), petsApiConfigProvider.get());
  }

  public static Api1RetrofitModule_ProvidePetsApiFactory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> petsRetrofitProvider, Provider<PetsApiConfig> petsApiConfigProvider) {
    return new Api1RetrofitModule_ProvidePetsApiFactory(retrofitProvider, petsRetrofitProvider, petsApiConfigProvider);
  }

  public static PetsApi providePetsApi(Retrofit retrofit, Retrofit petsRetrofit, PetsApiConfig petsApiConfig) {
    PetsApi api = Api1RetrofitModule.providePetsApi(retrofit, petsRetrofit, petsApiConfig);
    // A null PetsApi from the module method is turned into a NullPointerException here.
    Preconditions.checkNotNull(api);
    return api;
  }
}
