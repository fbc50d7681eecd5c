/*
 * Dagger factory that creates a new BouncersActivityViewModel on every get() call, reading the
 * ConfigRepository from its provider at that moment rather than when the factory is built.
 */
package io.wondrous.sns.bouncers;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BouncersActivityViewModel_Factory implements Factory {
  public final Provider<ConfigRepository> configRepositoryProvider;

  public BouncersActivityViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    return new BouncersActivityViewModel(configRepositoryProvider.get());
  }
}
