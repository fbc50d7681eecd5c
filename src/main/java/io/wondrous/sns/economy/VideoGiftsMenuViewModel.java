/*
 * Gives the gifts menu base a public constructor and nothing more; the class adds no members of
 * its own, and every dependency is passed straight through.
 */
package io.wondrous.sns.economy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;

/**
 * Gifts menu of a live broadcast: video gifts in the config's live tab order. Its rewards view
 * model (the base's) is set after construction.
 */
public class VideoGiftsMenuViewModel extends AbsGiftsMenuViewModel {

    public VideoGiftsMenuViewModel(@NonNull GiftsRepository giftsRepository,
                                   @NonNull SnsEconomyManager economyManager,
                                   @NonNull SnsHostEconomy hostEconomy,
                                   @NonNull ConfigRepository configRepository,
                                   @NonNull ProfileRepository profileRepository,
                                   @NonNull InventoryRepository inventoryRepository,
                                   @NonNull SnsFeatures features) {
        // The arguments are reordered for the base: the config, profile and inventory repositories
        // come before the economy manager, the host economy and the features.
        super(giftsRepository, configRepository, profileRepository, inventoryRepository, economyManager, hostEconomy, features);
    }
}
