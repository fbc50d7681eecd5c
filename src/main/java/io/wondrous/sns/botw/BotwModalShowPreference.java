package io.wondrous.sns.botw;

import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Remembers, per key (a user id), when the broadcaster-of-the-week modal was last shown, so that it
 * shows at most once a week for that key.
 */
public class BotwModalShowPreference {
    private static final String KEY_PREFIX = "botw_modal_shown_";

    private final SharedPreferences preferences;
    private final SnsClock clock;

    @Inject
    public BotwModalShowPreference(SharedPreferences preferences, SnsClock clock) {
        this.preferences = preferences;
        this.clock = clock;
    }

    public boolean shouldShow(String key) {
        String prefKey = KEY_PREFIX + key;
        return !preferences.contains(prefKey)
                || clock.currentTime() - preferences.getLong(prefKey, 0) >= TimeUnit.DAYS.toMillis(7);
    }

    public void shown(String key) {
        preferences.edit().putLong(KEY_PREFIX + key, clock.currentTime()).apply();
    }
}
