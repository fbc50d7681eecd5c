/*
 * Binds the key "tmg_interstitial_time_stamp" to a long preference in one user's file. It adds the
 * time elapsed since the stored moment.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "tmg_interstitial_time_stamp".
 */
public class UserTmgInterstitialTimeStampPref extends LongPreference {
    public UserTmgInterstitialTimeStampPref(UserPreferences preferences) {
        super(preferences, "tmg_interstitial_time_stamp");
    }

    /** Milliseconds since the stored time. */
    public long intervalElapsed() {
        // If the stored time is 1000 ms before now, this returns 1000. It is negative if the
        // stored time lies ahead of the clock.
        return System.currentTimeMillis() - get();
    }
}
