package com.obbevio.model.pets;

import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The user's pets rankings filter, kept as JSON in the string preference "pets_rankings_filter".
 */
public class PetsRankingsFilterPreference {
    private final StringPreference mPreference;
    private final TaggedApiConverter mConverter;

    public PetsRankingsFilterPreference(UserPreferences preferences, TaggedApiConverter converter) {
        mPreference = new StringPreference(preferences, "pets_rankings_filter");
        mConverter = converter;
    }

    /**
     * The stored filter, or a new default one when none is stored or it can't be read.
     */
    public PetsRankingsFilter get() {
        PetsRankingsFilter filter = mConverter.fromJson(mPreference.get(), PetsRankingsFilter.class, null);
        return filter != null ? filter : new PetsRankingsFilter();
    }

    public void set(PetsRankingsFilter filter) {
        mPreference.set(mConverter.toJson(filter));
    }
}
