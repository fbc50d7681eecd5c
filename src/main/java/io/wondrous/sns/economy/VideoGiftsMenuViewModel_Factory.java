/*
 * Dagger factory for VideoGiftsMenuViewModel, built the same way as the video-call factory: seven
 * constructor providers plus a RewardsViewModel provider. Here the economy manager and host
 * economy come second and third, matching this view model's constructor. Each get() resolves every
 * provider again and returns a new instance.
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

public final class VideoGiftsMenuViewModel_Factory implements Factory {
  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<SnsFeatures> mFeaturesProvider;

  public final Provider<RewardsViewModel> rewardsViewModelProvider;

  /**
   * The parameter order here sets which Provider fills which field. Callers must pass them in
   * exactly this order.
   */
  public VideoGiftsMenuViewModel_Factory(Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<SnsEconomyManager> economyManagerProvider,
      Provider<SnsHostEconomy> hostEconomyProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SnsFeatures> mFeaturesProvider,
      Provider<RewardsViewModel> rewardsViewModelProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.hostEconomyProvider = hostEconomyProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.mFeaturesProvider = mFeaturesProvider;
    this.rewardsViewModelProvider = rewardsViewModelProvider;
  }

  @Override
  public Object get() {
    // The constructor takes gifts, economy manager, host economy, config, profile, inventory and
    // features, in that order.
    VideoGiftsMenuViewModel instance = new VideoGiftsMenuViewModel(giftsRepositoryProvider.get(), economyManagerProvider.get(), hostEconomyProvider.get(), configRepositoryProvider.get(), profileRepositoryProvider.get(), inventoryRepositoryProvider.get(), mFeaturesProvider.get());
    // This is set after construction, like the video-call factory, so the constructor body cannot
    // read mRewardsViewModel.
    instance.mRewardsViewModel = rewardsViewModelProvider.get();
    return instance;
  }
}
