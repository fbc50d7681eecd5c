/*
 * Writes an SnsSearchFilters object into preferences under fixed "sns.live.filters.*" keys, so
 * each save replaces what the previous save stored. Every optional field either writes its key or
 * removes it. The three location keys are kept exclusive, so at most one of them stays set.
 */
package io.wondrous.sns.feed;

import android.content.Context;
import android.text.TextUtils;

import com.meetme.util.android.PreferenceHelper;

import io.wondrous.sns.data.model.feed.SnsSearchFilters;

public class LiveFeedFiltersHelper {

    /**
     * Persists the provided filters in Preferences.
     *
     * @param context The context to save the filters using
     * @param filters The filters to save
     */
    public static void saveFiltersToPreferences(Context context, SnsSearchFilters filters) {
        // A null gender removes the stored key, so a value from an earlier save does not survive.
        // wantsToMeet below follows the same rule.
        if (filters.getGender() != null) {
            PreferenceHelper.putStringPreference(context, "sns.live.filters.gender", filters.getGender());
        } else {
            PreferenceHelper.removePreference(context, "sns.live.filters.gender");
        }
        if (filters.getWantsToMeet() != null) {
            PreferenceHelper.putStringPreference(context, "sns.live.filters.wantsToMeet", filters.getWantsToMeet());
        } else {
            PreferenceHelper.removePreference(context, "sns.live.filters.wantsToMeet");
        }

        // Country wins over region, and region wins over world. If both a country and a region are
        // set, only the country is stored and the region and world keys are cleared.
        if (filters.getCountry() != null) {
            PreferenceHelper.putStringPreference(context, "sns.live.filters.location.country", filters.getCountry());
            PreferenceHelper.removePreference(context, "sns.live.filters.location.region");
            PreferenceHelper.removePreference(context, "sns.live.filters.location.world");
        } else if (filters.getRegion() != null) {
            PreferenceHelper.removePreference(context, "sns.live.filters.location.country");
            PreferenceHelper.putStringPreference(context, "sns.live.filters.location.region", filters.getRegion());
            PreferenceHelper.removePreference(context, "sns.live.filters.location.world");
        } else if (filters.isWorld()) {
            PreferenceHelper.removePreference(context, "sns.live.filters.location.country");
            PreferenceHelper.removePreference(context, "sns.live.filters.location.region");
            PreferenceHelper.putBooleanPreference(context, "sns.live.filters.location.world", filters.isWorld());
        } else {
            PreferenceHelper.removePreference(context, "sns.live.filters.location.country");
            PreferenceHelper.removePreference(context, "sns.live.filters.location.region");
            PreferenceHelper.removePreference(context, "sns.live.filters.location.world");
        }

        // Languages are stored as one comma-joined string, e.g. ["en", "es"] becomes "en,es". An
        // empty list removes the key, and getLanguages must not return null here.
        if (!filters.getLanguages().isEmpty()) {
            PreferenceHelper.putStringPreference(context, "sns.live.filters.languages", TextUtils.join(",", filters.getLanguages()));
        } else {
            PreferenceHelper.removePreference(context, "sns.live.filters.languages");
        }

        // nearMyAge is always written, false included, so it never falls back to a missing key.
        PreferenceHelper.putBooleanPreference(context, "sns.live.filters.nearMyAge", filters.isNearMyAge());
    }

}
