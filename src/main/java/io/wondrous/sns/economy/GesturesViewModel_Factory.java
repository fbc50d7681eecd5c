/*
 * Creates GesturesViewModel instances. The constructor stores five providers, and they are only
 * read inside get(), so no dependency is resolved until a view model is actually requested.
 */
package io.wondrous.sns.economy;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every field is final and set once, so the same factory can hand out any number of view models.
 */
public final class GesturesViewModel_Factory implements Factory {
  public final Provider<UnlockablesDownloadManager> unlockablesDownloadManagerProvider;

  public final Provider<GesturesPreferenceHelper> gesturesPreferenceHelperProvider;

  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public GesturesViewModel_Factory(
      Provider<UnlockablesDownloadManager> unlockablesDownloadManagerProvider,
      Provider<GesturesPreferenceHelper> gesturesPreferenceHelperProvider,
      Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.unlockablesDownloadManagerProvider = unlockablesDownloadManagerProvider;
    this.gesturesPreferenceHelperProvider = gesturesPreferenceHelperProvider;
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call reads every provider once, in the order download manager, preference helper,
    // gifts, inventory, config. That order must match the GesturesViewModel constructor's
    // parameter order, and the result is always a new object.
    return new GesturesViewModel(unlockablesDownloadManagerProvider.get(), gesturesPreferenceHelperProvider.get(), giftsRepositoryProvider.get(), inventoryRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
