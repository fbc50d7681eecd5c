/*
 * Binds the key "fcm_app_version" to a long preference in one user's preferences file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "fcm_app_version".
 */
public class UserFcmAppVersionPref extends LongPreference {
    public UserFcmAppVersionPref(UserPreferences preferences) {
        super(preferences, "fcm_app_version");
    }
}
