/*
 * Supplies TmgEventsApi objects. A Retrofit from the stored provider is passed to
 * TmgApiModule.providesEventsApi, and the result is checked for null.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.events.TmgEventsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesEventsApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesEventsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesEventsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesEventsApiFactory(retrofitProvider);
  }

  public static TmgEventsApi providesEventsApi(Retrofit retrofit) {
    TmgEventsApi eventsApi = TmgApiModule.providesEventsApi(retrofit);
    // If the module method returns null, the check throws here instead of passing the null on.
    Preconditions.checkNotNullFromProvides(eventsApi);
    return eventsApi;
  }

  @Override
  public TmgEventsApi get() {
    // Every get() queries the provider and calls the module method anew. No events API instance is
    // kept.
    return providesEventsApi(retrofitProvider.get());
  }
}
