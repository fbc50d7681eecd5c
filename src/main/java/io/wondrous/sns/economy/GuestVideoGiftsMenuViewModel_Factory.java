/*
 * Produces GuestVideoGiftsMenuViewModel instances in two steps. Seven providers feed the
 * constructor, and an eighth supplies the RewardsViewModel, which is assigned to the
 * mRewardsViewModel field after construction. The constructor stores all eight providers
 * unchanged, and they are read only inside get(), once per call.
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

public final class GuestVideoGiftsMenuViewModel_Factory implements Factory {
  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public final Provider<SnsFeatures> featuresProvider;

  /**
   * This provider is not passed to the view model constructor; it is used only for the field
   * assignment in get().
   */
  public final Provider<RewardsViewModel> rewardsViewModelProvider;

  public GuestVideoGiftsMenuViewModel_Factory(
      Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SnsEconomyManager> economyManagerProvider,
      Provider<SnsHostEconomy> hostEconomyProvider, Provider<SnsFeatures> featuresProvider,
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
    // The arguments follow the view model constructor's order: gifts, config, profile, inventory,
    // economy manager, host economy, features.
    GuestVideoGiftsMenuViewModel instance = new GuestVideoGiftsMenuViewModel(giftsRepositoryProvider.get(), configRepositoryProvider.get(), profileRepositoryProvider.get(), inventoryRepositoryProvider.get(), economyManagerProvider.get(), hostEconomyProvider.get(), featuresProvider.get());
    // The field is set after the constructor returns, so mRewardsViewModel is still null while the
    // constructor and any superclass constructor run.
    instance.mRewardsViewModel = rewardsViewModelProvider.get();
    // The instance is returned only after both steps, so the caller gets it with the rewards view
    // model field already assigned.
    return instance;
  }
}
