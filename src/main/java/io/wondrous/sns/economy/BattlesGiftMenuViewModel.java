/*
 * Gift menu state for a battle, built with every dependency non-null. It overrides only the gift
 * source and the tab list and keeps the base loading, which sends BATTLES to the video gifts
 * because the base checks for CHAT alone.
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

/**
 * Gifts menu of a battle: gifts sent from it are battle gifts, and its tabs follow the config's
 * battle tab list.
 */
public class BattlesGiftMenuViewModel extends AbsGiftsMenuViewModel {

    @Inject
    public BattlesGiftMenuViewModel(@NonNull GiftsRepository giftsRepository,
                                    @NonNull ConfigRepository configRepository,
                                    @NonNull ProfileRepository profileRepository,
                                    @NonNull InventoryRepository inventoryRepository,
                                    @NonNull SnsFeatures features,
                                    @NonNull SnsEconomyManager economyManager,
                                    @NonNull SnsHostEconomy hostEconomy) {
        // Passes the features through, so hasRewards depends only on whether the rewards menu
        // feature is active.
        super(giftsRepository, configRepository, profileRepository, inventoryRepository, economyManager,
                hostEconomy, features);
    }

    @NonNull
    @Override
    public GiftSource getGiftSource() {
        // Reports BATTLES as the source, so the base loadGifts still takes the first video gifts
        // list.
        return GiftSource.BATTLES;
    }

    @NonNull
    @Override
    public Observable<List<String>> getTabsOrder() {
        // Reads the battle tab list in place of the live tab list, and follows each new gifts
        // config.
        return configRepository.getGiftsConfig().map(GiftsConfig::getBattleGiftTabs);
    }
}
