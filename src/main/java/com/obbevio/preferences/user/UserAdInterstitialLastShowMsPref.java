/*
 * Binds the key "ad_interstitial_last_show_ms" to a long preference in the preferences file of one
 * user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "ad_interstitial_last_show_ms".
 */
public class UserAdInterstitialLastShowMsPref extends LongPreference {
    public UserAdInterstitialLastShowMsPref(UserPreferences preferences) {
        super(preferences, "ad_interstitial_last_show_ms");
    }
}
