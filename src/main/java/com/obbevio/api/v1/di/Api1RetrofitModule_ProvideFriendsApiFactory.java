/*
 * Supplies a FriendsApi: get() asks retrofitProvider for a Retrofit and hands it to
 * Api1RetrofitModule.provideFriendsApi, and the static method throws when that returns null.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.FriendsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideFriendsApiFactory implements Provider<FriendsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideFriendsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendsApi get() {
    return provideFriendsApi(retrofitProvider.get());
  }

  /**
   * Wraps the given provider in a new factory object on each call; unlike the dependency-free Gson
   * factory, there is no shared instance.
   */
  public static Api1RetrofitModule_ProvideFriendsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideFriendsApiFactory(retrofitProvider);
  }

  public static FriendsApi provideFriendsApi(Retrofit retrofit) {
    FriendsApi api = Api1RetrofitModule.provideFriendsApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
