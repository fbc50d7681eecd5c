package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vv.c_2;
import vv.g;

/**
 * Supplies TmgChallengesApi from TmgApiModule, needing only Retrofit, which is resolved lazily
 * through the provider.
 */
public final class TmgApiModule_ProvidesChallengesApiFactory implements c_2 {
  private final Provider<Retrofit> retrofitProvider;

  public TmgApiModule_ProvidesChallengesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TmgApiModule_ProvidesChallengesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TmgApiModule_ProvidesChallengesApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers that already have a Retrofit. The module's object is returned
   * unchanged.
   */
  public static TmgChallengesApi providesChallengesApi(Retrofit retrofit) {
    TmgChallengesApi challengesApi = TmgApiModule.providesChallengesApi(retrofit);
    g.c(challengesApi);
    return challengesApi;
  }

  @Override
  public TmgChallengesApi get() {
    // The provider is asked again on each call, and no instance is cached in this class.
    return providesChallengesApi(retrofitProvider.get());
  }
}
