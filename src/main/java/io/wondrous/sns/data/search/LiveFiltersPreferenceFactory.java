/*
 * A Dagger-style factory that builds a new LiveFiltersPreference over the provided
 * SharedPreferences on every get(); it keeps no instance between calls.
 */
package io.wondrous.sns.data.search;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies the preference that keeps the live search filters.
 */
public final class LiveFiltersPreferenceFactory implements Factory<LiveFiltersPreference> {
    private final Provider<SharedPreferences> preferencesProvider;

    public LiveFiltersPreferenceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static creator that does the same as the constructor.
     */
    public static LiveFiltersPreferenceFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new LiveFiltersPreferenceFactory(preferencesProvider);
    }

    @Override
    public LiveFiltersPreference get() {
        return new LiveFiltersPreference(preferencesProvider.get());
    }
}
