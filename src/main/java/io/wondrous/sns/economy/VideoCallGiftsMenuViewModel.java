/*
 * Supplies the gifts menu for video calls: it reports the video-chat gift source, reads the order
 * of gift tabs from the gifts config, and adds its own switch on top of the base class's rewards
 * check. The config repository is passed to the base class and also kept here for the tab order.
 */
package io.wondrous.sns.economy;

import androidx.annotation.NonNull;

import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Observable;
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

public class VideoCallGiftsMenuViewModel extends AbsGiftsMenuViewModel {

    public final ConfigRepository mConfigRepository;
    /**
     * Starts false, so hasRewards returns false until something sets this to true, whatever the
     * base class would report.
     */
    public boolean mRewardsEnabled;

    @Inject
    public VideoCallGiftsMenuViewModel(
            @NonNull GiftsRepository giftsRepository,
            @NonNull ConfigRepository configRepository,
            @NonNull ProfileRepository profileRepository,
            @NonNull InventoryRepository inventoryRepository,
            @NonNull SnsEconomyManager economyManager,
            @NonNull SnsHostEconomy hostEconomy,
            @NonNull SnsFeatures mFeatures) {
        super(giftsRepository, configRepository, profileRepository, inventoryRepository, economyManager, hostEconomy, mFeatures);

        // Kept in this class because getTabsOrder reads the gifts config through it.
        mConfigRepository = configRepository;
    }

    @NonNull
    @Override
    public GiftSource getGiftSource() {
        return GiftSource.VIDEO_CHAT;
    }

    @NonNull
    @Override
    public Observable<List<String>> getTabsOrder() {
        // Each GiftsConfig the repository emits becomes one list of tab names, so the tab order
        // updates every time the config emits again.
        return mConfigRepository.getGiftsConfig()
                .map(GiftsConfig::getVideoCallGiftTabs);
    }

    @Override
    public boolean hasRewards() {
        // The && stops early, so the base check runs only when mRewardsEnabled is true.
        return mRewardsEnabled && super.hasRewards();
    }
}
