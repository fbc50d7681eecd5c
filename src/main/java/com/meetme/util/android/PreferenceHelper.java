package com.meetme.util.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All accessors share one private preferences file, so keys from every caller live in a single
 * namespace.
 */
public final class PreferenceHelper {
    private final static String STORAGE = "PreferenceHelper";

    /**
     * Argument order differs between methods; here the default comes first and the context last.
     */
    public static long getLong2(long defaultValue, String key, final Context context){
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    public static boolean getBoolean2(final Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // A missing key reads as false. putTrue is the only boolean writer, so clearing a key
        // needs remove2.
        return prefs.getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    public static void remove2(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // apply() updates memory at once and writes to disk asynchronously.
        prefs.edit().remove(key).apply();
    }

    public static void putLong2(final long value, final String key, final Context context){
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }


    public static void putTrue(final Context context, final String key) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, true).apply();
    }

    public static void putString(final Context context, final String key, final String value) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }

}
