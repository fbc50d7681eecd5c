/*
 * Derives a second Retrofit from a base Retrofit and a PetsApiConfig by delegating to
 * Api1RetrofitModule.providePetsRetrofit. Both inputs come from injected providers on every get().
 * This class holds no instance of its own, so repeated calls reach the module method again.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.config.PetsApiConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvidePetsRetrofitFactory implements Provider<Retrofit> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<PetsApiConfig> petsApiConfigProvider;

  public Api1RetrofitModule_ProvidePetsRetrofitFactory(Provider<Retrofit> retrofitProvider,
      Provider<PetsApiConfig> petsApiConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.petsApiConfigProvider = petsApiConfigProvider;
  }

  @Override
  public Retrofit get() {
    return providePetsRetrofit(retrofitProvider.get(), petsApiConfigProvider.get());
  }

  public static Api1RetrofitModule_ProvidePetsRetrofitFactory create(
      Provider<Retrofit> retrofitProvider, Provider<PetsApiConfig> petsApiConfigProvider) {
    return new Api1RetrofitModule_ProvidePetsRetrofitFactory(retrofitProvider, petsApiConfigProvider);
  }

  public static Retrofit providePetsRetrofit(Retrofit retrofit, PetsApiConfig petsApiConfig) {
    Retrofit petsRetrofit = Api1RetrofitModule.providePetsRetrofit(retrofit, petsApiConfig);
    // Guards against the module method returning null, which would otherwise flow on to whatever
    // consumes this Retrofit.
    Preconditions.checkNotNull(petsRetrofit);
    return petsRetrofit;
  }
}
