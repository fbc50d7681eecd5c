/*
 * Adapts StreamExperiments to the FavoritesTooltipConfig contract. Each getter forwards to one
 * experiment accessor, so the favorite prompt's enabled flag, trigger counts, chances, durations
 * and daily limit come from experiment values read at call time rather than being stored here.
 */
package com.obbevio.sns;

import com.obbevio.experiments.StreamExperiments;

import io.wondrous.sns.configurations.FavoritesTooltipConfig;

public class SnsFavoritePromptConfig implements FavoritesTooltipConfig {

    /**
     * Nothing is cached; every getter reads the experiment again, so two calls can return
     * different values if the experiment changes between them.
     */
    public final StreamExperiments experiments;

    public SnsFavoritePromptConfig(StreamExperiments experiments) {
        this.experiments = experiments;
    }

    @Override
    public boolean isEnabled() {
        return experiments.isFavoritePromptEnabled();
    }

    @Override
    public int getLikesTrigger() {
        return experiments.favoritePromptLikesTrigger();
    }

    @Override
    public int getWatchDuration() {
        return experiments.favoritePromptWatchDuration();
    }

    @Override
    public int getWatchChance() {
        return experiments.favoritePromptWatchChance();
    }

    @Override
    public int getWatchTrigger() {
        return experiments.favoritePromptWatchTrigger();
    }

    @Override
    public int getDailyLimit() {
        // The daily limit is read from the experiment's per-day limit value.
        return experiments.favoritePromptLimitsDay();
    }

    @Override
    public int getLikesChance() {
        return experiments.favoritePromptLikesChance();
    }

    @Override
    public int getGiftChance() {
        return experiments.favoritePromptGiftChance();
    }

    @Override
    public int getGiftDuration() {
        return experiments.favoritePromptGiftDuration();
    }

    @Override
    public int getLikesDuration() {
        return experiments.favoritePromptLikesDuration();
    }
}
