/*
 * Dagger factory that builds a BattlesTagViewModel from a provided BattlesRepository, making a new
 * view model on each get() call.
 */
package io.wondrous.sns.battles.tags;

import io.wondrous.sns.data.BattlesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BattlesTagViewModel_Factory implements Factory {
  public final Provider<BattlesRepository> repository;

  public BattlesTagViewModel_Factory(Provider<BattlesRepository> repository) {
    this.repository = repository;
  }

  @Override
  public Object get() {
    return new BattlesTagViewModel(this.repository.get());
  }
}
