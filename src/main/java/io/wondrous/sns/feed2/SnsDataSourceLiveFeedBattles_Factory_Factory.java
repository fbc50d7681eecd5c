/*
 * Dagger factory that builds SnsDataSourceLiveFeedBattles.Factory objects. Each get() call asks
 * the stored provider for a battles repository and passes it to the nested factory's constructor.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.data.BattlesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnsDataSourceLiveFeedBattles_Factory_Factory implements Factory<SnsDataSourceLiveFeedBattles.Factory> {
  public final Provider<BattlesRepository> battlesRepositoryProvider;

  public SnsDataSourceLiveFeedBattles_Factory_Factory(Provider<BattlesRepository> battlesRepositoryProvider) {
    this.battlesRepositoryProvider = battlesRepositoryProvider;
  }

  @Override
  public SnsDataSourceLiveFeedBattles.Factory get() {
    return new SnsDataSourceLiveFeedBattles.Factory(battlesRepositoryProvider.get());
  }
}
