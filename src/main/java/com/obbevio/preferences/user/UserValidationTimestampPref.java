/*
 * Binds the key "validation_timestamp" to a long preference in one user's preferences file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "validation_timestamp".
 */
public class UserValidationTimestampPref extends LongPreference {
    public UserValidationTimestampPref(UserPreferences preferences) {
        super(preferences, "validation_timestamp");
    }
}
