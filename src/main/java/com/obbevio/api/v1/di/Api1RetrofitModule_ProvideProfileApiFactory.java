/*
 * Supplies a ProfileApi: get() asks retrofitProvider for a Retrofit and hands it to
 * Api1RetrofitModule.provideProfileApi, doing both afresh on each call since the factory caches
 * nothing.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.ProfileApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideProfileApiFactory implements Provider<ProfileApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideProfileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideProfileApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideProfileApiFactory(retrofitProvider);
  }

  public static ProfileApi provideProfileApi(Retrofit retrofit) {
    ProfileApi api = Api1RetrofitModule.provideProfileApi(retrofit);
    // Rejects a null ProfileApi from the module with a NullPointerException, so callers need no
    // null check.
    Preconditions.checkNotNull(api);
    return api;
  }
}
