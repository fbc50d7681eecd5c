/*
 * Builds ChallengesStartViewModel instances for Dagger from three providers: the challenges
 * repository, the config repository and the Rx transformer. The providers are stored at
 * construction and only called inside get(). Each get() asks each provider for a value and passes
 * the three, in that order, to a newly created view model, so no view model is cached here.
 */
package io.wondrous.sns.challenges.viewmodel;

import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChallengesStartViewModel_Factory implements Factory<ChallengesStartViewModel> {
  public final Provider<ChallengesRepository> challengesRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public ChallengesStartViewModel_Factory(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
  }

  @Override
  public ChallengesStartViewModel get() {
    return new ChallengesStartViewModel(
        challengesRepositoryProvider.get(),
        configRepositoryProvider.get(),
        rxTransformerProvider.get());
  }
}
