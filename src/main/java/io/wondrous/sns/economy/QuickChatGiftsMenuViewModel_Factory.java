/*
 * Creates QuickChatGiftsMenuViewModel instances for injection. On each get() it fetches the gifts
 * repository, config repository and economy manager from their providers, so each call yields a
 * new view model rather than a shared one.
 */
package io.wondrous.sns.economy;

import dagger.internal.Factory;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;

import javax.inject.Provider;

public final class QuickChatGiftsMenuViewModel_Factory implements Factory<QuickChatGiftsMenuViewModel> {
  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public QuickChatGiftsMenuViewModel_Factory(Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsEconomyManager> economyManagerProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public QuickChatGiftsMenuViewModel get() {
    // Arguments follow the constructor's order: gifts repository, then config repository, then
    // economy manager. Swapping the two repository providers would still compile only if their
    // types matched, so keep this order in step with the constructor.
    return new QuickChatGiftsMenuViewModel(giftsRepositoryProvider.get(), configRepositoryProvider.get(), economyManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; nothing is fetched until get() is
   * called.
   */
  public static Factory<QuickChatGiftsMenuViewModel> create(
      Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsEconomyManager> economyManagerProvider) {
    return new QuickChatGiftsMenuViewModel_Factory(giftsRepositoryProvider, configRepositoryProvider, economyManagerProvider);
  }
}
