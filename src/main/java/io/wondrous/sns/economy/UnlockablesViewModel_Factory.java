/*
 * Builds UnlockablesViewModel instances from thirteen providers. Twelve are passed by position to
 * the constructor, and the thirteenth supplies a RewardsViewModel that is assigned to
 * mRewardsViewModel once the object exists. The constructor only stores the providers, and every
 * get() call resolves all of them again and returns a new view model.
 */
package io.wondrous.sns.economy;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.comparator.UnlockablesComparator;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.preference.StringListPreference;
import io.wondrous.sns.preference.StringPreference;
import io.wondrous.sns.rewards.RewardsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnlockablesViewModel_Factory implements Factory {
  public final Provider<SnsEconomyManager> economyManagerProvider;

  public final Provider<SnsHostEconomy> hostEconomyProvider;

  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<SnsFeatures> featuresProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<UnlockablesDownloadManager> downloadManagerProvider;

  public final Provider<UnlockablesComparator> comparatorProvider;

  /**
   * The two StringListPreference providers share a type, so only their position tells them apart.
   * Swapping them, or swapping the two StringPreference providers below, would still compile but
   * hand each preference to the wrong constructor parameter.
   */
  public final Provider<StringListPreference> firstStringListPreferenceProvider;

  public final Provider<StringListPreference> secondStringListPreferenceProvider;

  /**
   * The same positional rule applies here: firstStringPreferenceProvider feeds the eleventh
   * constructor argument and secondStringPreferenceProvider the twelfth.
   */
  public final Provider<StringPreference> firstStringPreferenceProvider;

  public final Provider<StringPreference> secondStringPreferenceProvider;

  /**
   * This provider is not a constructor argument; it is used only for the field assignment after
   * construction.
   */
  public final Provider<RewardsViewModel> rewardsViewModelProvider;

  public UnlockablesViewModel_Factory(Provider<SnsEconomyManager> economyManagerProvider,
      Provider<SnsHostEconomy> hostEconomyProvider,
      Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider, Provider<SnsFeatures> featuresProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UnlockablesDownloadManager> downloadManagerProvider,
      Provider<UnlockablesComparator> comparatorProvider,
      Provider<StringListPreference> firstStringListPreferenceProvider,
      Provider<StringListPreference> secondStringListPreferenceProvider,
      Provider<StringPreference> firstStringPreferenceProvider,
      Provider<StringPreference> secondStringPreferenceProvider,
      Provider<RewardsViewModel> rewardsViewModelProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.hostEconomyProvider = hostEconomyProvider;
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.featuresProvider = featuresProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.comparatorProvider = comparatorProvider;
    this.firstStringListPreferenceProvider = firstStringListPreferenceProvider;
    this.secondStringListPreferenceProvider = secondStringListPreferenceProvider;
    this.firstStringPreferenceProvider = firstStringPreferenceProvider;
    this.secondStringPreferenceProvider = secondStringPreferenceProvider;
    this.rewardsViewModelProvider = rewardsViewModelProvider;
  }

  @Override
  public Object get() {
    // For example, firstStringListPreferenceProvider.get() becomes the ninth argument and
    // secondStringListPreferenceProvider.get() the tenth, so this order must track the
    // UnlockablesViewModel constructor exactly.
    UnlockablesViewModel instance = new UnlockablesViewModel(economyManagerProvider.get(), hostEconomyProvider.get(), giftsRepositoryProvider.get(), inventoryRepositoryProvider.get(), featuresProvider.get(), configRepositoryProvider.get(), downloadManagerProvider.get(), comparatorProvider.get(), firstStringListPreferenceProvider.get(), secondStringListPreferenceProvider.get(), firstStringPreferenceProvider.get(), secondStringPreferenceProvider.get());
    // The field is assigned after the constructor returns, so the view model's constructor runs
    // while mRewardsViewModel is still null.
    instance.mRewardsViewModel = rewardsViewModelProvider.get();
    // The caller receives the instance with both the constructor state and the rewards field in
    // place.
    return instance;
  }
}
