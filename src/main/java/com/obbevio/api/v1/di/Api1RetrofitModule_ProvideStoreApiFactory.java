/*
 * Supplies a StoreApi by handing retrofitProvider's Retrofit to
 * Api1RetrofitModule.provideStoreApi; the factory stores nothing, so each get() repeats the lookup
 * and the call.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.StoreApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideStoreApiFactory implements Provider<StoreApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideStoreApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreApi get() {
    return provideStoreApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideStoreApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideStoreApiFactory(retrofitProvider);
  }

  public static StoreApi provideStoreApi(Retrofit retrofit) {
    StoreApi api = Api1RetrofitModule.provideStoreApi(retrofit);
    // A null from the module method becomes a NullPointerException here instead of a null
    // StoreApi.
    Preconditions.checkNotNull(api);
    return api;
  }
}
