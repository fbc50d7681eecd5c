/*
 * Binds the key "country_code" to a string preference in one user's file, null while unset.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The string preference "country_code".
 */
public class UserCountryCodePref extends StringPreference {
    public UserCountryCodePref(UserPreferences preferences) {
        super(preferences, "country_code");
    }
}
