package com.obbevio.preferences;

import android.content.SharedPreferences;

/**
 * A boolean value kept under one key.
 */
public class BooleanPreference {
    public final SharedPreferences mPreferences;
    public final String mKey;
    private final boolean mDefaultValue;

    public BooleanPreference(SharedPreferences preferences, String key) {
        this(preferences, key, false);
    }

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        mPreferences = preferences;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public boolean get() {
        return mPreferences.getBoolean(mKey, mDefaultValue);
    }

    public boolean isSet() {
        return mPreferences.contains(mKey);
    }

    public void set(boolean value) {
        mPreferences.edit().putBoolean(mKey, value).apply();
    }

    public void delete() {
        mPreferences.edit().remove(mKey).apply();
    }
}
