/*
 * Builds a ChatGiftsMenuViewModel from eight providers. Seven feed the @Inject constructor, and
 * the eighth, the rewards view model, is set on mRewardsViewModel after construction. Every get
 * call asks each provider again and returns a new view model, so instances are not shared between
 * calls.
 */
package io.wondrous.sns.economy;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.rewards.RewardsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatGiftsMenuViewModel_Factory implements Factory {

  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public final Provider<SnsFeatures> featuresProvider;

  /**
   * Read in get apart from the constructor arguments and assigned directly to a field of the new
   * instance.
   */
  public final Provider<RewardsViewModel> rewardsViewModelProvider;

  public ChatGiftsMenuViewModel_Factory(Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SnsEconomyManager> economyManagerProvider,
      Provider<SnsHostEconomy> hostEconomyProvider,
      Provider<SnsFeatures> featuresProvider,
      Provider<RewardsViewModel> rewardsViewModelProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.hostEconomyProvider = hostEconomyProvider;
    this.featuresProvider = featuresProvider;
    this.rewardsViewModelProvider = rewardsViewModelProvider;
  }

  @Override
  public Object get() {
    // Argument order follows ChatGiftsMenuViewModel's constructor, which takes features last. The
    // battles factory passes features fifth because that constructor orders its parameters
    // differently.
    ChatGiftsMenuViewModel instance = new ChatGiftsMenuViewModel(giftsRepositoryProvider.get(), configRepositoryProvider.get(), profileRepositoryProvider.get(), inventoryRepositoryProvider.get(), economyManagerProvider.get(), hostEconomyProvider.get(), featuresProvider.get());
    // Assigned after the constructor and its super call have both run, so neither of them can read
    // mRewardsViewModel. The field is set before the instance is returned.
    instance.mRewardsViewModel = rewardsViewModelProvider.get();
    return instance;
  }
}
