/*
 * Dagger factory that builds a BattlesStartViewModel from a battles repository and a config
 * repository, creating a new view model on each get() call.
 */
package io.wondrous.sns.battles.start;

import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BattlesStartViewModel_Factory implements Factory {
  public final Provider<BattlesRepository> battlesRepository;

  public final Provider<ConfigRepository> configRepository;

  public BattlesStartViewModel_Factory(Provider<BattlesRepository> battlesRepository,
      Provider<ConfigRepository> configRepository) {
    this.battlesRepository = battlesRepository;
    this.configRepository = configRepository;
  }

  @Override
  public Object get() {
    // Providers are read in the constructor's parameter order, battles first and config second,
    // and each get() asks both providers again.
    return new BattlesStartViewModel(this.battlesRepository.get(), this.configRepository.get());
  }
}
