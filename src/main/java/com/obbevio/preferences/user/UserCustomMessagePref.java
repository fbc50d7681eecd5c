/*
 * Binds the key "custom_message" to a string preference in one user's file, null while unset.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The string preference "custom_message".
 */
public class UserCustomMessagePref extends StringPreference {
    public UserCustomMessagePref(UserPreferences preferences) {
        super(preferences, "custom_message");
    }
}
