/*
 * Binds the key "live_preview" to a boolean preference kept in the preferences file of one user.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The boolean preference "live_preview".
 */
public class UserLivePreviewPreference extends BooleanPreference {
    public UserLivePreviewPreference(UserPreferences preferences) {
        super(preferences, "live_preview");
    }
}
