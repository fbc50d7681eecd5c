/*
 * Builds ChallengesViewModel instances for Dagger from providers of the challenges repository, the
 * Rx transformer and the app specifics. Construction only stores the providers. Each get()
 * resolves all three at that moment and hands them, in that order, to a new ChallengesViewModel,
 * so every call yields a separate view model.
 */
package io.wondrous.sns.challenges.viewmodel;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChallengesViewModel_Factory implements Factory<ChallengesViewModel> {
  public final Provider<ChallengesRepository> challengesRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;

  public ChallengesViewModel_Factory(
      Provider<ChallengesRepository> challengesRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider,
      Provider<SnsAppSpecifics> snsAppSpecificsProvider) {
    this.challengesRepositoryProvider = challengesRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
    this.snsAppSpecificsProvider = snsAppSpecificsProvider;
  }

  @Override
  public ChallengesViewModel get() {
    return new ChallengesViewModel(
        challengesRepositoryProvider.get(),
        rxTransformerProvider.get(),
        snsAppSpecificsProvider.get());
  }
}
