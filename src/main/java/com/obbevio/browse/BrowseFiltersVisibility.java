/*
 * Combines the latest profile and EU-zone flag into one Boolean: true only when the profile is not
 * an EU user, the device is not in the EU zone, and the fragment's analytics source is
 * "browse.filters".
 */
package com.obbevio.browse;

import com.obbevio.api.v1.model.Profile;

public final class BrowseFiltersVisibility implements io.reactivex.functions.BiFunction<Object, Object, Object> {
    public final BrowseSearchFiltersFragment fragment;

    public BrowseFiltersVisibility(BrowseSearchFiltersFragment browseSearchFiltersFragment) {
        this.fragment = browseSearchFiltersFragment;
    }

    @Override
    public final Object apply(Object profileValue, Object euZoneValue) {
        Profile profile = (Profile) profileValue;
        // Example: a non-EU profile with a false zone flag on a fragment whose source is anything
        // other than "browse.filters" yields false.
        return Boolean.valueOf(
            (!profile.isEuUser() && !((Boolean) euZoneValue).booleanValue()) && ("browse.filters".equals(this.fragment.getAnalyticsSource())));
    }
}
