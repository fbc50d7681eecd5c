/*
 * Turns a Retrofit from retrofitProvider into an ExploreApi through
 * Api1RetrofitModule.provideExploreApi, throwing if that method yields null.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.ExploreApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideExploreApiFactory implements Provider<ExploreApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideExploreApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExploreApi get() {
    return provideExploreApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideExploreApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideExploreApiFactory(retrofitProvider);
  }

  public static ExploreApi provideExploreApi(Retrofit retrofit) {
    ExploreApi api = Api1RetrofitModule.provideExploreApi(retrofit);
    // checkNotNullFromProvides throws NullPointerException on null, so provideExploreApi either
    // returns a non-null ExploreApi or fails right here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
