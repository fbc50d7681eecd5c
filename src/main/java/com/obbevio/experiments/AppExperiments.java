/*
 * Declares the feature switches and variant lookups the app reads for its current user or device,
 * plus toExperiments, which hands back the experiment definitions behind them as a list.
 */
package com.obbevio.experiments;

import androidx.annotation.NonNull;

import com.obbevio.experiments.model.GiftsInChatConfig;
import com.obbevio.experiments.variant.PetsMigrationVariant;
import com.obbevio.experiments.variant.StringVariant;
import com.obbevio.home.HomeConfig;

import java.util.List;

public interface AppExperiments {

    /**
     * Only this accessor is marked non-null, so callers can use the gifts config without a null
     * check.
     */
    @NonNull
    GiftsInChatConfig giftsInChat();

    HomeConfig homeConfig();

    boolean isHomeNavigationItemsExclusive();

    boolean isLegacyHostEconomyEnabled();

    boolean isModularProfileGiveLuvEnabled();

    boolean isModularProfileTopFriendEnabled();

    boolean isSearchFilterDefaultNearMe();

    boolean isSnsProfileEnabled();

    List<Experiment> toExperiments();

    PetsMigrationVariant petsMigration();

    StringVariant petsMigrationSsoUrl();
    
    boolean isCreditsEnabled();
}
