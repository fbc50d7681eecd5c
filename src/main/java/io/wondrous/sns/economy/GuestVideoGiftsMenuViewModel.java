/*
 * Gift menu view model that reuses AbsGiftsMenuViewModel, reports GiftSource.VIDEO as its gift
 * source and orders its tabs by the guest gift tabs of the gifts config.
 */
package io.wondrous.sns.economy;

import androidx.annotation.NonNull;

import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.config.GiftsConfig;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.model.gifts.GiftSource;

import java.util.List;

import javax.inject.Inject;

public class GuestVideoGiftsMenuViewModel extends AbsGiftsMenuViewModel {

  @NonNull
  public final ConfigRepository configRepository;
  /**
   * Disposed in onCleared after the superclass has cleaned up, so anything added here lives until
   * the view model is cleared.
   */
  public CompositeDisposable disposables = new CompositeDisposable();


  @Inject
  public GuestVideoGiftsMenuViewModel(@NonNull GiftsRepository giftsRepository,
                               @NonNull ConfigRepository configRepository,
                               @NonNull ProfileRepository profileRepository,
                               @NonNull InventoryRepository inventoryRepository,
                               @NonNull SnsEconomyManager economyManager,
                               @NonNull SnsHostEconomy hostEconomy,
                               @NonNull SnsFeatures features) {
    super(giftsRepository, configRepository, profileRepository, inventoryRepository, economyManager, hostEconomy, features);
    // Kept here as well as in the superclass because getTabsOrder reads it directly.
    this.configRepository = configRepository;
  }

  @NonNull
  @Override
  public GiftSource getGiftSource() {
    return GiftSource.VIDEO;
  }

  @NonNull
  @Override
  public Observable<List<String>> getTabsOrder() {
    // Each call returns a new Observable. Every gifts config emission is mapped to its guest tab
    // list, so a config update re-emits the tab order.
    return configRepository.getGiftsConfig()
        .map(GiftsConfig::getGuestGiftTabs);
  }

  @Override
  public void onCleared() {
    // super.onCleared runs first, and then this class's own subscriptions are disposed.
    super.onCleared();
    disposables.dispose();
  }
}
