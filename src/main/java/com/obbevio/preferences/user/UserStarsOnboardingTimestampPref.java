/*
 * Binds the key "stars_onboarding_timestamp" to a long preference kept in the preferences file of
 * one user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "stars_onboarding_timestamp".
 */
public class UserStarsOnboardingTimestampPref extends LongPreference {
    public UserStarsOnboardingTimestampPref(UserPreferences preferences) {
        super(preferences, "stars_onboarding_timestamp");
    }
}
