/*
 * Reads and writes single values in one private SharedPreferences file, which is looked up from
 * the given Context on every call. Each write goes through apply(), so the in-memory value changes
 * at once and the save to disk finishes later; a read right after a write sees the new value. The
 * *Preference methods only delegate to the plain ones, and the two putLong overloads differ only
 * in argument order.
 */
package com.meetme.util.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    /**
     * Every method opens this same file, so all keys share one namespace whatever their type.
     */
    private final static String STORAGE = "PreferenceHelper";

    /**
     * Takes its arguments as default, key, context, the reverse of getLong(Context, String, long).
     * Both read the same entry.
     */
    public static long getLong(long defaultValue, String key, final Context context){
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    public static boolean getBoolean(final Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // A missing key returns null.
        return prefs.getString(key, null);
    }

    public static void remove(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        // Removing a key that is absent leaves the file unchanged.
        prefs.edit().remove(key).apply();
    }

    public static void putLong(final long value, final String key, final Context context){
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }


    /**
     * Only ever writes true. Use putBoolean with false, or remove, to clear the flag; after
     * remove, getBoolean(context, key) reads false.
     */
    public static void putTrue(final Context context, final String key) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, true).apply();
    }

    public static void putString(final Context context, final String key, final String value) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns defaultValue only when the key is absent.
     */
    public static long getLong(final Context context, String key, long defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Same result as getLong(context, key, defaultValue).
     */
    public static long getLongPreference(final Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }

    public static void putLong(final Context context, final String key, final long value) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Unlike the two-argument getBoolean, the caller chooses what an absent key reads as.
     */
    public static boolean getBoolean(final Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPreference(final Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static void putBoolean(final Context context, final String key, final boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putBooleanPreference(final Context context, final String key, final boolean value) {
        putBoolean(context, key, value);
    }

    public static void putStringPreference(final Context context, final String key, final String value) {
        putString(context, key, value);
    }

    public static void removePreference(Context context, String key) {
        remove(context, key);
    }

}
