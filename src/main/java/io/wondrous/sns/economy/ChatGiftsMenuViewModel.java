/*
 * Gifts menu view model for chat. It reuses the shared gifts menu behaviour of its parent and
 * supplies two things of its own: the gift source tag CHAT, and the tab order, which it reads from
 * the chat tab list in the gifts config.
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

public class ChatGiftsMenuViewModel extends AbsGiftsMenuViewModel {

    /**
     * Kept here as well as passed to the parent so that getTabsOrder can reach the gifts config.
     */
    public final ConfigRepository configRepository;

    @Inject
    public ChatGiftsMenuViewModel(@NonNull GiftsRepository giftsRepository,
                                  @NonNull ConfigRepository configRepository,
                                  @NonNull ProfileRepository profileRepository,
                                  @NonNull InventoryRepository inventoryRepository,
                                  @NonNull SnsEconomyManager economyManager,
                                  @NonNull SnsHostEconomy hostEconomy,
                                  @NonNull SnsFeatures features
    ) {
        super(giftsRepository, configRepository, profileRepository, inventoryRepository, economyManager,
                hostEconomy, features);
        this.configRepository = configRepository;
    }

    @NonNull
    @Override
    public GiftSource getGiftSource() {
        return GiftSource.CHAT;
    }

    @NonNull
    @Override
    public Observable<List<String>> getTabsOrder() {
        // Maps each GiftsConfig the repository emits to its chat tab list. The returned stream
        // emits whenever the config stream does and carries its errors through unchanged.
        return configRepository.getGiftsConfig().map(GiftsConfig::getChatGiftTabs);
    }
}
