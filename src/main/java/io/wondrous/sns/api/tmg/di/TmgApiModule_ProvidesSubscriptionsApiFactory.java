/*
 * Supplies a TmgSubscriptionsApi by calling TmgApiModule.providesSubscriptionsApi with a Retrofit
 * from its provider, failing fast on null.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.subscriptions.TmgSubscriptionsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesSubscriptionsApiFactory implements Factory {
  /**
   * Held as a provider so that building the factory does not force a Retrofit into existence.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesSubscriptionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesSubscriptionsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesSubscriptionsApiFactory(retrofitProvider);
  }

  /**
   * Callers with a Retrofit already in hand can use this directly; a null result throws
   * NullPointerException.
   */
  public static TmgSubscriptionsApi providesSubscriptionsApi(Retrofit retrofit) {
    TmgSubscriptionsApi api = TmgApiModule.providesSubscriptionsApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgSubscriptionsApi get() {
    return providesSubscriptionsApi(retrofitProvider.get());
  }
}
