/*
 * Reads JSON-encoded preferences through one shared Gson instance and writes boolean preferences.
 */
package com.obbevio.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class PrefsUtils {
    public static final Gson gson = new Gson();

    public static <T> T getJsonPref(SharedPreferences prefs, String key, T defaultValue) {
        String json = prefs.getString(key, null);
        // The target class comes from defaultValue at runtime, so defaultValue must not be null
        // and generic type arguments are lost. A missing key yields the default.
        return GsonUtils.fromJsonOrDefault(gson, json, (Class<T>) defaultValue.getClass(), defaultValue);
    }

    public static void setBooleanPref(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
