/*
 * Builds a RewardViewModel from a reward repository and app specifics, asking both providers on
 * each get(). No constructor sets the provider fields, so both must be assigned before get() is
 * called.
 */
package io.wondrous.sns.rewards;

import dagger.internal.Factory;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.RewardRepository;

import javax.inject.Provider;

public final class RewardViewModel_Factory implements Factory<RewardViewModel> {
  public Provider<RewardRepository> rewardRepositoryProvider;

  public Provider<SnsAppSpecifics> snsAppSpecificsProvider;

  @Override
  public RewardViewModel get() {
    return new RewardViewModel(rewardRepositoryProvider.get(), snsAppSpecificsProvider.get());
  }
}
