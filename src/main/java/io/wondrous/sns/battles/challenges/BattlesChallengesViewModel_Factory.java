/*
 * Dagger factory that builds a new BattlesChallengesViewModel on every get call. It resolves the
 * profile, battles and config repositories and the RxTransformer from their providers at that
 * moment, not when the factory is constructed.
 */
package io.wondrous.sns.battles.challenges;

import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BattlesChallengesViewModel_Factory implements Factory<BattlesChallengesViewModel> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<BattlesRepository> battlesRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public BattlesChallengesViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BattlesRepository> battlesRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.battlesRepositoryProvider = battlesRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
  }

  @Override
  public BattlesChallengesViewModel get() {
    // Arguments are resolved left to right in the constructor's parameter order. Whether two view
    // models share the same repository object depends on what each provider returns.
    return new BattlesChallengesViewModel(
        profileRepositoryProvider.get(),
        battlesRepositoryProvider.get(),
        configRepositoryProvider.get(),
        rxTransformerProvider.get());
  }
}
