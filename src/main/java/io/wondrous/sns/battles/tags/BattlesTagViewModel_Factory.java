package io.wondrous.sns.battles.tags;

import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a BattlesTagViewModel from the battles repository and config providers.
 */
public final class BattlesTagViewModel_Factory implements Factory {
  public final Provider<BattlesRepository> repository;
  public final Provider<ConfigRepository> configRepository;

  public BattlesTagViewModel_Factory(Provider<BattlesRepository> repository, Provider<ConfigRepository> configRepository) {
    this.repository = repository;
    this.configRepository = configRepository;
  }

  @Override
  public Object get() {
    // The provider is asked again on each call, and each call returns a new view model.
    return new BattlesTagViewModel(this.repository.get(), this.configRepository.get());
  }
}
