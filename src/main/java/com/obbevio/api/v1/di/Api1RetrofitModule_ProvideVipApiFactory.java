/*
 * Supplies a VipApi by passing the Retrofit from retrofitProvider to
 * Api1RetrofitModule.provideVipApi, doing so afresh on each get() as nothing is cached.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.VipApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideVipApiFactory implements Provider<VipApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideVipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VipApi get() {
    return provideVipApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideVipApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideVipApiFactory(retrofitProvider);
  }

  public static VipApi provideVipApi(Retrofit retrofit) {
    VipApi api = Api1RetrofitModule.provideVipApi(retrofit);
    // Stops a null VipApi from the module with a NullPointerException before it reaches callers.
    Preconditions.checkNotNull(api);
    return api;
  }
}
