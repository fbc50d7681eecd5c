/*
 * Provides an AnnouncementsApi by passing a Retrofit from retrofitProvider to
 * Api1RetrofitModule.provideAnnouncementsApi and checking that the result is not null.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.AnnouncementsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideAnnouncementsApiFactory implements Provider<AnnouncementsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideAnnouncementsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementsApi get() {
    // Runs the whole chain on every call: the provider is asked for a Retrofit and the module
    // method builds the API again, with nothing cached here.
    return provideAnnouncementsApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideAnnouncementsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideAnnouncementsApiFactory(retrofitProvider);
  }

  public static AnnouncementsApi provideAnnouncementsApi(Retrofit retrofit) {
    AnnouncementsApi api = Api1RetrofitModule.provideAnnouncementsApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
