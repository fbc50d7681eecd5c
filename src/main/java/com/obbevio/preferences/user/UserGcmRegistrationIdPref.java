package com.obbevio.preferences.user;

import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The string preference "gcm_registration_id"; "" while no id is stored, as its readers
 * dereference it directly.
 */
public class UserGcmRegistrationIdPref extends StringPreference {
    public UserGcmRegistrationIdPref(UserPreferences preferences) {
        super(preferences, "gcm_registration_id", "");
    }
}
