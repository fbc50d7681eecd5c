/*
 * Constructs a new TmgGiftsManager from the ConfigRepository given by the injected provider each
 * time get is called.
 */
package io.wondrous.sns.data.economy;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgGiftsManager_Factory implements Factory {
  public final Provider<ConfigRepository> configRepositoryProvider;

  public TmgGiftsManager_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    // No null check is needed since a constructor call never yields null.
    return new TmgGiftsManager(configRepositoryProvider.get());
  }
}
