/*
 * Binds the key "device_eu_zone" to a boolean preference in the global preferences.
 */
package com.obbevio.preferences.global;

import com.obbevio.preferences.BooleanPreference;
import com.obbevio.preferences.GlobalPreferences;

import javax.inject.Inject;

/**
 * The boolean preference "device_eu_zone".
 */
public class GlobalDeviceEuZonePref extends BooleanPreference {
    /**
     * Lets Dagger build it from the GlobalPreferences it provides.
     */
    @Inject
    public GlobalDeviceEuZonePref(GlobalPreferences preferences) {
        super(preferences, "device_eu_zone");
    }
}
