/*
 * Supplies a PlacesApi by passing the Retrofit obtained from retrofitProvider to
 * Api1RetrofitModule.providePlacesApi; every get() repeats the lookup and the module call, as no
 * result is kept.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.PlacesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvidePlacesApiFactory implements Provider<PlacesApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvidePlacesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlacesApi get() {
    return providePlacesApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvidePlacesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvidePlacesApiFactory(retrofitProvider);
  }

  public static PlacesApi providePlacesApi(Retrofit retrofit) {
    PlacesApi api = Api1RetrofitModule.providePlacesApi(retrofit);
    // A null from the module method raises NullPointerException here rather than being returned.
    Preconditions.checkNotNull(api);
    return api;
  }
}
