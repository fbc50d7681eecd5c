/*
 * Binds the key "facebook_driven_installation" to a boolean preference in the global preferences,
 * which are shared across users.
 */
package com.obbevio.preferences.global;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.GlobalPreferences;

/**
 * The boolean preference "facebook_driven_installation".
 */
public class GlobalFacebookDrivenInstallationPref extends BooleanPreference {
    public GlobalFacebookDrivenInstallationPref(GlobalPreferences preferences) {
        super(preferences, "facebook_driven_installation");
    }
}
