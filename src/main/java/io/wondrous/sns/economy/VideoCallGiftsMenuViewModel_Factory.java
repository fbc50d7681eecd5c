/*
 * Dagger factory for VideoCallGiftsMenuViewModel. It holds one Provider for each of the seven
 * constructor arguments and one for the RewardsViewModel. Each get() pulls a fresh value from
 * every provider, builds the view model, and then sets its mRewardsViewModel field. Nothing is
 * cached, so each call returns a new instance.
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

public final class VideoCallGiftsMenuViewModel_Factory implements Factory {
  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public final Provider<SnsFeatures> mFeaturesProvider;

  public final Provider<RewardsViewModel> rewardsViewModelProvider;

  /**
   * Stores the providers without calling them. No dependency is resolved until get() runs.
   */
  public VideoCallGiftsMenuViewModel_Factory(Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SnsEconomyManager> economyManagerProvider,
      Provider<SnsHostEconomy> hostEconomyProvider, Provider<SnsFeatures> mFeaturesProvider,
      Provider<RewardsViewModel> rewardsViewModelProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.hostEconomyProvider = hostEconomyProvider;
    this.mFeaturesProvider = mFeaturesProvider;
    this.rewardsViewModelProvider = rewardsViewModelProvider;
  }

  @Override
  public Object get() {
    // Arguments go in the constructor's declared order. Gifts and config come first, economy
    // manager and host economy come fifth and sixth. Because several parameter types differ, a
    // wrong order fails at compile time, not at run time.
    VideoCallGiftsMenuViewModel instance = new VideoCallGiftsMenuViewModel(giftsRepositoryProvider.get(), configRepositoryProvider.get(), profileRepositoryProvider.get(), inventoryRepositoryProvider.get(), economyManagerProvider.get(), hostEconomyProvider.get(), mFeaturesProvider.get());
    // The rewards view model is set on the finished object after the constructor returns. Code
    // that runs inside the constructor therefore sees this field unset.
    instance.mRewardsViewModel = rewardsViewModelProvider.get();
    return instance;
  }
}
