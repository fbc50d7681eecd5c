/*
 * Supplies a NewsfeedApi on demand by pulling a Retrofit from the injected provider and passing it
 * to Api1RetrofitModule.provideNewsfeedApi; nothing is cached, so every get() repeats both calls.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.NewsfeedApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideNewsfeedApiFactory implements Provider<NewsfeedApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideNewsfeedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsfeedApi get() {
    return provideNewsfeedApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideNewsfeedApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideNewsfeedApiFactory(retrofitProvider);
  }

  public static NewsfeedApi provideNewsfeedApi(Retrofit retrofit) {
    NewsfeedApi api = Api1RetrofitModule.provideNewsfeedApi(retrofit);
    // A null from the module method ends in a NullPointerException here instead of reaching the
    // caller.
    Preconditions.checkNotNull(api);
    return api;
  }
}
