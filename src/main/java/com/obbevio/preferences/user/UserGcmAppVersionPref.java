/*
 * Binds the key "gcm_app_version" to a long preference in one user's preferences file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "gcm_app_version".
 */
public class UserGcmAppVersionPref extends LongPreference {
    public UserGcmAppVersionPref(UserPreferences preferences) {
        super(preferences, "gcm_app_version");
    }
}
