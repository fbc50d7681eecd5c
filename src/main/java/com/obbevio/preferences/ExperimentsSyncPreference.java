package com.obbevio.preferences;

import android.content.SharedPreferences;

/**
 * The long preference "experiments_sync".
 */
public class ExperimentsSyncPreference extends LongPreference {
    public ExperimentsSyncPreference(SharedPreferences preferences) {
        super(preferences, "experiments_sync");
    }
}
