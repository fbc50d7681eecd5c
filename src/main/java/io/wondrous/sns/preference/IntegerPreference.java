/*
 * Keeps an int under one SharedPreferences key with a default of 1. inc and dec read the value,
 * write it back one step away, and return the new value.
 */
package io.wondrous.sns.preference;

import android.content.SharedPreferences;

public class IntegerPreference extends GenericPreference {

    public static final int DEFAULT_VALUE = 1;

    public final int mDefaultValue;

    public IntegerPreference(SharedPreferences prefs, String key) {
        this(prefs, key, DEFAULT_VALUE);
    }

    public IntegerPreference(SharedPreferences prefs, String key, int defaultValue) {
        super(prefs, key);
        mDefaultValue = defaultValue;
    }

    public int get() {
        return mPreferences.getInt(mKey, mDefaultValue);
    }

    public void set(int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(mKey, value);
        commit(editor);
    }

    /**
     * Example: an unset key reads 1, so 0 is stored and returned.
     */
    public int dec() {
        int value = get();
        set(value - 1);
        return value - 1;
    }

    public int inc() {
        int value = get();
        set(value + 1);
        // Example: an unset key reads 1, so 2 is stored and returned; at Integer.MAX_VALUE the sum
        // wraps to Integer.MIN_VALUE.
        return value + 1;
    }
}
