/*
 * Reads and writes one string under a fixed key; get gives null while the key is absent.
 */
package app.ads;

import android.content.SharedPreferences;

/**
 * One string kept in shared preferences; setting null removes it.
 */
public final class StringPreference {
    private final SharedPreferences preferences;
    private final String key;

    public StringPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String get() {
        return preferences.getString(key, null);
    }

    public void set(String value) {
        // apply writes to disk in the background, but the in-memory value changes before it
        // returns.
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
