/*
 * Gives a gift menu its gifts, tab order and recharge, rewards and earn-credits state, built on
 * the repositories handed in by each subclass's constructor. Subclasses change which gifts load
 * and which tab list is read by overriding getGiftSource and getTabsOrder. Both getGifts and
 * getGiftIds go through loadGifts, so a source override changes both. Recharge is answered in two
 * separate ways: isEnabled asks the economy manager, while isRechargeEnabled returns a local flag
 * that the owning dialog sets.
 */
package io.wondrous.sns.economy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.config.GiftsConfig;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.gifts.GiftSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base for the gift menus: which gifts a menu loads, its tab order and whether recharge,
 * rewards and earn credits are offered. Without a subclass override it is the live broadcast menu.
 */
public class AbsGiftsMenuViewModel extends ViewModel {

    @NonNull
    protected final GiftsRepository giftsRepository;

    @NonNull
    protected final ConfigRepository configRepository;

    @Nullable
    protected final ProfileRepository profileRepository;

    @Nullable
    protected final InventoryRepository inventoryRepository;

    @NonNull
    protected final SnsEconomyManager economyManager;

    @Nullable
    protected final SnsHostEconomy hostEconomy;

    /**
     * Null when the short constructor is used, and hasRewards then answers false.
     */
    @Nullable
    protected final SnsFeatures features;

    /** Set by each menu's factory after construction, so null while the constructor runs. */
    @Nullable
    public io.wondrous.sns.rewards.RewardsViewModel mRewardsViewModel;

    /**
     * Holds no value until setShowEarnCredits is first called, so observers receive nothing before
     * then.
     */
    private final MutableLiveData<Boolean> showEarnCredits = new MutableLiveData<>();

    /**
     * Starts true and changes only through setRechargeEnabled; the economy manager's answer in
     * isEnabled does not affect it.
     */
    private boolean rechargeEnabled = true;

    public AbsGiftsMenuViewModel(@NonNull GiftsRepository giftsRepository,
                                 @NonNull ConfigRepository configRepository,
                                 @Nullable ProfileRepository profileRepository,
                                 @Nullable InventoryRepository inventoryRepository,
                                 @NonNull SnsEconomyManager economyManager,
                                 @Nullable SnsHostEconomy hostEconomy,
                                 @Nullable SnsFeatures features) {
        this.giftsRepository = giftsRepository;
        this.configRepository = configRepository;
        this.profileRepository = profileRepository;
        this.inventoryRepository = inventoryRepository;
        this.economyManager = economyManager;
        this.hostEconomy = hostEconomy;
        this.features = features;
    }

    /**
     * Leaves the profile, inventory, host economy and features dependencies null, so subclasses
     * that need any of them must use the full constructor.
     */
    public AbsGiftsMenuViewModel(@NonNull GiftsRepository giftsRepository,
                                 @NonNull ConfigRepository configRepository,
                                 @NonNull SnsEconomyManager economyManager) {
        this(giftsRepository, configRepository, null, null, economyManager, null, null);
    }

    @NonNull
    public GiftSource getGiftSource() {
        // VIDEO by default; any source other than CHAT leads loadGifts to the video gifts.
        return GiftSource.VIDEO;
    }

    @NonNull
    public Observable<List<String>> getTabsOrder() {
        // Emits a new tab list each time the gifts config emits.
        return configRepository.getGiftsConfig().map(GiftsConfig::getLiveGiftTabs);
    }

    /**
     * Chat menus load the chat gifts, the others the first list of video gifts.
     */
    public Single<List<VideoGiftProduct>> loadGifts(@NonNull GiftsRepository giftsRepository) {
        // Only CHAT is checked here, so a BATTLES source also loads the video gifts.
        if (getGiftSource() == GiftSource.CHAT) {
            return giftsRepository.getChatGifts();
        }
        // Takes only the first list the video gifts stream emits; if that stream completes without
        // emitting, the Single fails with NoSuchElementException.
        return giftsRepository.getVideoGifts().firstOrError();
    }

    /**
     * The gifts this menu shows.
     */
    public Single<List<VideoGiftProduct>> getGifts() {
        // Uses the repository held by this view model, not a caller's.
        return loadGifts(giftsRepository);
    }

    /**
     * The ids of the gifts this menu loads.
     */
    @NonNull
    public Observable<List<String>> getGiftIds() {
        // Keeps the gifts' order and any repeated ids, emits one list and then completes, because
        // it is converted from a Single.
        return loadGifts(giftsRepository)
                .map(gifts -> {
                    List<String> ids = new ArrayList<>(gifts.size());
                    for (VideoGiftProduct gift : gifts) {
                        ids.add(gift.getId());
                    }
                    return ids;
                })
                .toObservable();
    }

    public boolean isEnabled() {
        // Independent of the rechargeEnabled flag.
        return economyManager.isRechargeEnabled();
    }

    public boolean hasRewards() {
        // False when no features were given, even if the rewards feature would be active.
        return features != null && features.isActive(SnsFeature.REWARDS_MENU);
    }

    public boolean isRechargeEnabled() {
        return rechargeEnabled;
    }

    public void setRechargeEnabled(boolean enabled) {
        this.rechargeEnabled = enabled;
    }

    public void setShowEarnCredits(boolean show) {
        // LiveData.setValue must run on the main thread.
        showEarnCredits.setValue(show);
    }

    @NonNull
    public LiveData<Boolean> getShowEarnCredits() {
        return showEarnCredits;
    }
}
