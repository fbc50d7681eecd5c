package io.wondrous.sns.data.config;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.feed.SnsSearchFilters;

/**
 * Feed settings. Only canChangeTopBarColors and getDefaultFilters are not deprecated.
 */
public interface FeedConfig {

    /**
     * @deprecated No longer valid, all filters will be configured by {@link #isAdvancedFiltersEnabled()}
     */
    @kotlin.Deprecated(message = "No longer valid, all filters will be configured by {@link #isAdvancedFiltersEnabled()}")
    boolean isGenderFiltersEnabled();

    /**
     * @deprecated Use {@link LiveConfig.videoFeedConfig} instead
     */
    @kotlin.Deprecated(message = "Use {@link LiveConfig.videoFeedConfig} instead")
    boolean isAdvancedFiltersEnabled();
    /**
     * @deprecated See LiveFiltersConfig
     */
    @kotlin.Deprecated(message = "See LiveFiltersConfig") boolean hideInterestInAdvancedFilters();

    boolean canChangeTopBarColors();

    /**
     * Nullable, so callers must handle a null result before using the filters.
     */
    @Nullable
    SnsSearchFilters getDefaultFilters();
}
