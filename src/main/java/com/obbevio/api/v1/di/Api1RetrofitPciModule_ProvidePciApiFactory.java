/*
 * Supplies a PciApi by passing the Retrofit from retrofitProvider to
 * Api1RetrofitPciModule.providePciApi, whereas the other API factories here call
 * Api1RetrofitModule; each get() repeats the work.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PciApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitPciModule_ProvidePciApiFactory implements Provider<PciApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitPciModule_ProvidePciApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PciApi get() {
    return providePciApi(retrofitProvider.get());
  }

  public static Api1RetrofitPciModule_ProvidePciApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitPciModule_ProvidePciApiFactory(retrofitProvider);
  }

  public static PciApi providePciApi(Retrofit retrofit) {
    PciApi api = Api1RetrofitPciModule.providePciApi(retrofit);
    // Rejects a null PciApi from the module with a NullPointerException.
    Preconditions.checkNotNull(api);
    return api;
  }
}
