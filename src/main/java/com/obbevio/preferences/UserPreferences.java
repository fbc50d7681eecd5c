package com.obbevio.preferences;

import android.content.SharedPreferences;

/**
 * The preferences of one signed-in user.
 */
public class UserPreferences extends SharedPreferenceWrapper {
    public UserPreferences(SharedPreferences preferences) {
        super(preferences);
    }
}
