package com.obbevio.preferences;

import android.content.SharedPreferences;

/**
 * The preferences shared by every user of the app on this device.
 */
public class GlobalPreferences extends SharedPreferenceWrapper {
    public GlobalPreferences(SharedPreferences preferences) {
        super(preferences);
    }
}
