/*
 * Binds the key "gift_onboarding_timestamp" to a long preference kept in one user's preferences
 * file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "gift_onboarding_timestamp".
 */
public class UserGiftOnboardingTimestampPref extends LongPreference {
    public UserGiftOnboardingTimestampPref(UserPreferences preferences) {
        super(preferences, "gift_onboarding_timestamp");
    }
}
