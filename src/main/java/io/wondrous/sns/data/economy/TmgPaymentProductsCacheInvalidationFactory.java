/*
 * Builds a TmgPaymentProductsCacheInvalidation from a ConfigRepository provider and an
 * InventoryRepository provider. create and the constructor store the providers. get asks each
 * provider once and hands both values to newInstance, which calls the constructor, so every get
 * returns a new instance.
 */
package io.wondrous.sns.data.economy;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgPaymentProductsCacheInvalidationFactory implements Factory<TmgPaymentProductsCacheInvalidation> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public TmgPaymentProductsCacheInvalidationFactory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public TmgPaymentProductsCacheInvalidation get() {
    // The config provider is asked before the inventory provider, matching the constructor's
    // parameter order.
    return newInstance(configRepositoryProvider.get(), inventoryRepositoryProvider.get());
  }

  public static TmgPaymentProductsCacheInvalidationFactory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new TmgPaymentProductsCacheInvalidationFactory(configRepositoryProvider, inventoryRepositoryProvider);
  }

  /**
   * For callers that already hold both repositories and want to skip the providers.
   */
  public static TmgPaymentProductsCacheInvalidation newInstance(ConfigRepository configRepository,
      InventoryRepository inventoryRepository) {
    return new TmgPaymentProductsCacheInvalidation(configRepository, inventoryRepository);
  }
}
