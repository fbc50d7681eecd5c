/*
 * Binds the key "boost_expiring_in_sec" to a long preference in one user's preferences file.
 */
package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "boost_expiring_in_sec".
 */
public class UserBoostExpiringInSecPref extends LongPreference {
    public UserBoostExpiringInSecPref(UserPreferences preferences) {
        super(preferences, "boost_expiring_in_sec");
    }
}
