/*
 * Static setters that each write one dependency into the matching public field of a
 * BaseSettingsFragment. Callers need to run them before the fragment's onCreate, which already
 * uses mCasprAdapter.
 */
package com.obbevio.settings;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.interfaces.ISettingsService;

import dagger.MembersInjector;

public final class BaseSettingsFragment_MembersInjector implements MembersInjector<BaseSettingsFragment> {
    @Override
    public void injectMembers(BaseSettingsFragment instance) {
        throw null;
    }

    // The field setters the subclasses' injectors call, one per @Inject field they hand over.
    public static void injectSettingsService(BaseSettingsFragment instance, ISettingsService settingsService) {
        instance.mSettingsService = settingsService;
    }

    /**
     * These are plain assignments with no checks, so whatever is passed, null included, replaces
     * the current field value.
     */
    public static void injectUserPreferences(BaseSettingsFragment instance, UserPreferences userPreferences) {
        instance.mUserPreferences = userPreferences;
    }

    public static void injectAuthenticationManager(BaseSettingsFragment instance,
            AuthenticationManager authenticationManager) {
        instance.mAuthenticationManager = authenticationManager;
    }

    /**
     * ProfileEmailSettingsFragment.onCreate reads this to decide whether two email checkboxes are
     * removed.
     */
    public static void injectExperimentsManager(BaseSettingsFragment instance, ExperimentsManager experimentsManager) {
        instance.mExperimentsManager = experimentsManager;
    }

    public static void injectSharedPreferencesFactory(BaseSettingsFragment instance,
            SharedPreferencesFactory sharedPreferencesFactory) {
        instance.mSharedPreferencesFactory = sharedPreferencesFactory;
    }

    /**
     * This must be set before onCreate, which builds a CasprViewLifeCycle from it.
     */
    public static void injectCasprAdapter(BaseSettingsFragment instance, CasprAdapter casprAdapter) {
        instance.mCasprAdapter = casprAdapter;
    }
}
