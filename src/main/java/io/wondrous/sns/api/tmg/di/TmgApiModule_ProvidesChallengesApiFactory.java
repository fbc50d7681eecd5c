/*
 * Supplies TmgChallengesApi objects by passing the Retrofit from the stored provider to
 * TmgApiModule.providesChallengesApi. The static create and the constructor are equivalent ways to
 * build the factory.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesChallengesApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesChallengesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesChallengesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesChallengesApiFactory(retrofitProvider);
  }

  public static TmgChallengesApi providesChallengesApi(Retrofit retrofit) {
    TmgChallengesApi challengesApi = TmgApiModule.providesChallengesApi(retrofit);
    // A null from the module method fails here instead of being handed on to callers.
    Preconditions.checkNotNullFromProvides(challengesApi);
    return challengesApi;
  }

  @Override
  public TmgChallengesApi get() {
    // The provider is asked for a Retrofit on each call, and this factory never caches the API it
    // returns.
    return providesChallengesApi(retrofitProvider.get());
  }
}
