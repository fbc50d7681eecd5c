/*
 * Binds the key "alert_force_refresh_timestamp" to a long preference in the preferences file of
 * one user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "alert_force_refresh_timestamp".
 */
public class UserAlertForceRefreshTimestampPref extends LongPreference {
    public UserAlertForceRefreshTimestampPref(UserPreferences preferences) {
        super(preferences, "alert_force_refresh_timestamp");
    }
}
