/*
 * Returns a TmgShoutoutApi made by TmgApiModule.providesShoutoutApi from the Retrofit its provider
 * supplies, after a non-null check.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesShoutoutApiFactory implements Factory {
  /**
   * The only state; each get() asks it for a Retrofit before calling the module.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesShoutoutApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesShoutoutApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesShoutoutApiFactory(retrofitProvider);
  }

  /**
   * Mirrors get() for callers holding a Retrofit, and applies the same null rejection.
   */
  public static TmgShoutoutApi providesShoutoutApi(Retrofit retrofit) {
    TmgShoutoutApi api = TmgApiModule.providesShoutoutApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public TmgShoutoutApi get() {
    return providesShoutoutApi(retrofitProvider.get());
  }
}
