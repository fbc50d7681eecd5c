/*
 * Dagger factory that builds a BattlesSkipViewModel from a provided BattlesRepository,
 * constructing a fresh view model on every get() call.
 */
package io.wondrous.sns.battles.skip;

import io.wondrous.sns.data.BattlesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BattlesSkipViewModel_Factory implements Factory {
  public final Provider<BattlesRepository> repository;

  public BattlesSkipViewModel_Factory(Provider<BattlesRepository> repository) {
    this.repository = repository;
  }

  @Override
  public Object get() {
    return new BattlesSkipViewModel(this.repository.get());
  }
}
