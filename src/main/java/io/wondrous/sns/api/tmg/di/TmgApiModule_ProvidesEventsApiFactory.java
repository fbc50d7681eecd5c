package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.events.TmgEventsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vv.c_2;
import vv.g;

/**
 * Supplies TmgEventsApi from TmgApiModule. It needs only Retrofit, which is resolved lazily
 * through the provider.
 */
public final class TmgApiModule_ProvidesEventsApiFactory implements c_2 {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesEventsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesEventsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesEventsApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already have a Retrofit. The module's object is returned
   * unchanged.
   */
  public static TmgEventsApi providesEventsApi(Retrofit retrofit) {
    TmgEventsApi eventsApi = TmgApiModule.providesEventsApi(retrofit);
    g.c(eventsApi);
    return eventsApi;
  }

  @Override
  public TmgEventsApi get() {
    // The provider is asked again each call, with no caching here.
    return providesEventsApi(retrofitProvider.get());
  }
}
