/*
 * Binds the key "adjust_prod_environment" to a boolean preference kept in the global preferences
 * rather than in any user's file.
 */
package com.obbevio.preferences.global;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.GlobalPreferences;

/**
 * The boolean preference "adjust_prod_environment".
 */
public class GlobalAdjustProdEnvironmentPref extends BooleanPreference {
    public GlobalAdjustProdEnvironmentPref(GlobalPreferences preferences) {
        super(preferences, "adjust_prod_environment");
    }
}
