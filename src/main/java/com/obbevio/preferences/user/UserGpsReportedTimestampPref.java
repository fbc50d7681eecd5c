package com.obbevio.preferences.user;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

/**
 * The long preference "gps_reported_timestamp".
 */
public class UserGpsReportedTimestampPref extends LongPreference {
    public UserGpsReportedTimestampPref(UserPreferences preferences) {
        super(preferences, "gps_reported_timestamp");
    }

    private static final long REPORT_INTERVAL_MS = 24L * 60 * 60 * 1000;

    /** True once a day has passed since the last {@link #reset()}. */
    public boolean isTimeToReport() {
        return System.currentTimeMillis() - get() > REPORT_INTERVAL_MS;
    }

    public void reset() {
        set(System.currentTimeMillis());
    }
}
