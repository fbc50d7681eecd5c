/*
 * Supplies a TmgNotificationsApi for injection by pulling a Retrofit from the stored provider and
 * passing it to TmgApiModule.providesNotificationApi. A null result is rejected rather than
 * injected.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesNotificationApiFactory implements Factory {
  /**
   * Resolved only inside get(), so constructing this factory never asks for a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesNotificationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesNotificationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesNotificationApiFactory(retrofitProvider);
  }

  /**
   * Static so a caller that already holds a Retrofit can skip the provider. checkNotNull turns a
   * null module result into a NullPointerException at injection time.
   */
  public static TmgNotificationsApi providesNotificationApi(Retrofit retrofit) {
    TmgNotificationsApi api = TmgApiModule.providesNotificationApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgNotificationsApi get() {
    return providesNotificationApi(retrofitProvider.get());
  }
}
