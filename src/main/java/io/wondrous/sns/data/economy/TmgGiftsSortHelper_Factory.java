/*
 * Builds a TmgGiftsSortHelper from a config repository and an inventory repository, resolving both
 * providers afresh on every get call.
 */
package io.wondrous.sns.data.economy;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgGiftsSortHelper_Factory implements Factory {
  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public TmgGiftsSortHelper_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are resolved left to right and must stay in the constructor's parameter order; the
    // result is never null, so no check wraps it.
    return new TmgGiftsSortHelper(configRepositoryProvider.get(), inventoryRepositoryProvider.get());
  }
}
