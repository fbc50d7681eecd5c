package com.obbevio.util.analytics.prompt;

import com.obbevio.preferences.GlobalPreferences;

/**
 * Counts in the global preferences how often each screen was opened, and keeps the time the app
 * was first seen, for the prompts to decide on.
 */
public class StatLogger {

    static final String KEY_FIRST_SEEN = "stat_first_seen";
    static final String KEY_SCREEN_PREFIX = "stat_screen_";

    public final GlobalPreferences mPreferences;

    public StatLogger(GlobalPreferences globalPreferences) {
        mPreferences = globalPreferences;
    }

    public synchronized void logScreenView(String screenName) {
        String key = KEY_SCREEN_PREFIX + screenName;
        mPreferences.edit().putInt(key, mPreferences.getInt(key, 0) + 1).apply();
    }

    /**
     * The first call stores the current time; later calls return that time.
     */
    public synchronized long getFirstSeen() {
        long firstSeen = mPreferences.getLong(KEY_FIRST_SEEN, 0);
        if (firstSeen == 0) {
            firstSeen = System.currentTimeMillis();
            mPreferences.edit().putLong(KEY_FIRST_SEEN, firstSeen).apply();
        }
        return firstSeen;
    }
}
