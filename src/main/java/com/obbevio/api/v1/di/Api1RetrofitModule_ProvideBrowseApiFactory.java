/*
 * Supplies a BrowseApi built from a Retrofit by Api1RetrofitModule.provideBrowseApi. get() fetches
 * the Retrofit, and the static method throws NullPointerException if the module returns null.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.BrowseApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideBrowseApiFactory implements Provider<BrowseApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideBrowseApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrowseApi get() {
    // The provider and the module method are called anew each time, so two get() calls may give
    // two different BrowseApi objects.
    return provideBrowseApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideBrowseApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideBrowseApiFactory(retrofitProvider);
  }

  public static BrowseApi provideBrowseApi(Retrofit retrofit) {
    BrowseApi api = Api1RetrofitModule.provideBrowseApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
