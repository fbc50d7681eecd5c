/*
 * Supplies TmgLeaderboardsApi objects. The only input is a Retrofit, taken from the provider
 * stored at construction and handed to TmgApiModule.providesLeaderboardsApi.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesLeaderboardsApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesLeaderboardsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesLeaderboardsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesLeaderboardsApiFactory(retrofitProvider);
  }

  public static TmgLeaderboardsApi providesLeaderboardsApi(Retrofit retrofit) {
    TmgLeaderboardsApi leaderboardsApi = TmgApiModule.providesLeaderboardsApi(retrofit);
    // A null from the module method makes this check throw instead of returning null.
    Preconditions.checkNotNullFromProvides(leaderboardsApi);
    return leaderboardsApi;
  }

  @Override
  public TmgLeaderboardsApi get() {
    // Each get() performs a new Retrofit lookup and a new module call. The factory stores no
    // result between calls.
    return providesLeaderboardsApi(retrofitProvider.get());
  }
}
