/*
 * Provides an ExperimentsApi by sending a Retrofit from retrofitProvider through
 * Api1RetrofitModule.provideExperimentsApi and refusing a null result.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.ExperimentsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideExperimentsApiFactory implements Provider<ExperimentsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public Api1RetrofitModule_ProvideExperimentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExperimentsApi get() {
    // The Retrofit is obtained at call time rather than in the constructor, so a provider failure
    // surfaces on each get(), not when the factory is created.
    return provideExperimentsApi(retrofitProvider.get());
  }

  public static Api1RetrofitModule_ProvideExperimentsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Api1RetrofitModule_ProvideExperimentsApiFactory(retrofitProvider);
  }

  /**
   * Static form for direct callers; the same null check applies.
   */
  public static ExperimentsApi provideExperimentsApi(Retrofit retrofit) {
    ExperimentsApi api = Api1RetrofitModule.provideExperimentsApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
