/*
 * Wraps one SharedPreferences key that holds a long. get returns the stored value or falls back to
 * the default, and isSet tells a stored value apart from that fallback. set and delete change the
 * key through an editor that is applied asynchronously.
 */
package com.obbevio.preferences;

import android.content.SharedPreferences;

/**
 * A long value kept under one key.
 */
public class LongPreference {
    public final SharedPreferences mPreferences;
    public final String mKey;
    /**
     * Returned by get only while the key is absent; the two-argument constructor sets it to 0.
     */
    private final long mDefaultValue;

    public LongPreference(SharedPreferences preferences, String key) {
        this(preferences, key, 0L);
    }

    public LongPreference(SharedPreferences preferences, String key, long defaultValue) {
        mPreferences = preferences;
        mKey = key;
        mDefaultValue = defaultValue;
    }

    public long get() {
        return mPreferences.getLong(mKey, mDefaultValue);
    }

    public boolean isSet() {
        return mPreferences.contains(mKey);
    }

    public void set(long value) {
        // apply updates the in-memory map at once, so a following get already sees the value while
        // the disk write finishes later.
        mPreferences.edit().putLong(mKey, value).apply();
    }

    public void delete() {
        // After removal, isSet returns false and get returns mDefaultValue again.
        mPreferences.edit().remove(mKey).apply();
    }
}
