package com.obbevio.preferences.user;

import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The string preference "fcm_registration_id"; "" while no id is stored, as its readers
 * dereference it directly.
 */
public class UserFcmRegistrationIdPref extends StringPreference {
    public UserFcmRegistrationIdPref(UserPreferences preferences) {
        super(preferences, "fcm_registration_id", "");
    }
}
