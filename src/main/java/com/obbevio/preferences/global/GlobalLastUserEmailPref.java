/*
 * Binds the key "last_user_email" to a string preference in the global preferences, null while
 * unset.
 */
package com.obbevio.preferences.global;

import com.obbevio.preferences.StringPreference;
import com.obbevio.preferences.GlobalPreferences;

/**
 * The string preference "last_user_email".
 */
public class GlobalLastUserEmailPref extends StringPreference {
    public GlobalLastUserEmailPref(GlobalPreferences preferences) {
        super(preferences, "last_user_email");
    }
}
