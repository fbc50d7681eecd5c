/*
 * Listens for user preference changes while the home fragment is started, and asks it to refresh
 * its toolbar when either of two trigger keys changes. Registration in onStart is paired with
 * unregistration in onStop, so updates arrive only between those calls.
 */
package com.obbevio.home.hooks;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;
import com.obbevio.preferences.UserPreferences;

public class AlertsChangeLifeCycle extends FragmentLifeCycleStub<HomeMainFragment>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final UserPreferences userPreferences;

    public AlertsChangeLifeCycle(HomeMainFragment fragment, UserPreferences userPreferences) {
        super(fragment);
        this.userPreferences = userPreferences;
    }

    @Override
    public void onStart() {
        super.onStart();
        userPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        // Unregisters before calling super, so no change reaches the listener while the fragment
        // is being stopped.
        userPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onStop();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A change that arrives while the fragment is not visible is recorded in Crashlytics and
        // skipped.
        if (!getFragment().isVisible()) {
            FirebaseCrashlytics.getInstance().recordException(
                    new IllegalStateException("Received preference update when fragment is not visible"));
            return;
        }

        // TextUtils.equals is null-safe, so a null key simply matches neither trigger.
        boolean toolbarShouldUpdate = TextUtils.equals(key,
                "pref_key_meetme_match_alert_refresh_trigger") ||
                TextUtils.equals(key, "pref_key_friend_request_trigger");

        if (toolbarShouldUpdate) {
            getFragment().onToolbarShown();
        }
    }
}
