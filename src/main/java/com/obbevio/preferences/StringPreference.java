/*
 * Reads, writes and removes one string under a fixed key. All access goes straight to the
 * SharedPreferences it is given, so there is no cache of its own.
 */
package com.obbevio.preferences;

import android.content.SharedPreferences;

/**
 * A string value kept under one key.
 */
public class StringPreference {
    public final SharedPreferences mPreferences;
    public final String mKey;
    private final String mDefaultValue;

    public StringPreference(SharedPreferences preferences, String key) {
        // With no default given, get returns null while the key is absent.
        this(preferences, key, null);
    }

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        mPreferences = preferences;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public String get() {
        return mPreferences.getString(mKey, mDefaultValue);
    }

    public boolean isSet() {
        // True whenever the key is present, even if get would return the default.
        return mPreferences.contains(mKey);
    }

    public void set(String value) {
        // apply updates memory at once and writes to disk in the background. Reads right after set
        // see the new value.
        mPreferences.edit().putString(mKey, value).apply();
    }

    public void delete() {
        mPreferences.edit().remove(mKey).apply();
    }
}
