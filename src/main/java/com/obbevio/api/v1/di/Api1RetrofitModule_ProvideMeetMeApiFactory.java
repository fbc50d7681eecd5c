/*
 * Supplies a MeetMeApi built by Api1RetrofitModule.provideMeetMeApi from the Retrofit that
 * retrofitProvider returns, rejecting a null result.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.MeetMeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideMeetMeApiFactory implements Provider<MeetMeApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideMeetMeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeetMeApi get() {
    // Nothing is stored between calls; every get() asks for a Retrofit again and rebuilds the API
    // through the module method.
    return provideMeetMeApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideMeetMeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideMeetMeApiFactory(retrofitProvider);
  }

  public static MeetMeApi provideMeetMeApi(Retrofit retrofit) {
    MeetMeApi api = Api1RetrofitModule.provideMeetMeApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
