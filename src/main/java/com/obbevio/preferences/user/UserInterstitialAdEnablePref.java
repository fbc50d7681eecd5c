/*
 * Binds the key "interstitial_ad_enable" to a boolean preference kept in one user's preferences
 * file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The boolean preference "interstitial_ad_enable".
 */
public class UserInterstitialAdEnablePref extends BooleanPreference {
    public UserInterstitialAdEnablePref(UserPreferences preferences) {
        super(preferences, "interstitial_ad_enable");
    }
}
