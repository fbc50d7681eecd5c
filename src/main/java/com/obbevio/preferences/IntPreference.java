package com.obbevio.preferences;

import android.content.SharedPreferences;

/**
 * An int value kept under one key.
 */
public class IntPreference {
    public final SharedPreferences mPreferences;
    public final String mKey;
    private final int mDefaultValue;

    public IntPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0);
    }

    public IntPreference(SharedPreferences preferences, String key, int defaultValue) {
        mPreferences = preferences;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public int get() {
        return mPreferences.getInt(mKey, mDefaultValue);
    }

    public boolean isSet() {
        return mPreferences.contains(mKey);
    }

    public void set(int value) {
        mPreferences.edit().putInt(mKey, value).apply();
    }

    public void delete() {
        mPreferences.edit().remove(mKey).apply();
    }

    public void inc() {
        set(get() + 1);
    }

    public void dec() {
        set(get() - 1);
    }
}
