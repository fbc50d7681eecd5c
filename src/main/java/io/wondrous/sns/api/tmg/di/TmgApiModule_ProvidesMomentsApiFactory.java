/*
 * Supplies TmgMomentsApi objects, a type from the sns.moments package, by passing the stored
 * provider's Retrofit to TmgApiModule.providesMomentsApi.
 */
package io.wondrous.sns.api.tmg.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sns.moments.api.tmg.TmgMomentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesMomentsApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesMomentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesMomentsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesMomentsApiFactory(retrofitProvider);
  }

  public static TmgMomentsApi providesMomentsApi(Retrofit retrofit) {
    TmgMomentsApi momentsApi = TmgApiModule.providesMomentsApi(retrofit);
    // The check throws on a null result, so a null moments API never leaves this method.
    Preconditions.checkNotNullFromProvides(momentsApi);
    return momentsApi;
  }

  @Override
  public TmgMomentsApi get() {
    // The factory keeps no result, so each call repeats the provider lookup and the module call.
    return providesMomentsApi(retrofitProvider.get());
  }
}
