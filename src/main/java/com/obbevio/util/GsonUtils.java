/*
 * Parses JSON into a given class with Gson and falls back to a supplied default value.
 */
package com.obbevio.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class GsonUtils {
    private static final String TAG = GsonUtils.class.getName();

    public static <T> T fromJsonOrDefault(
            Gson gson,
            String jsonString,
            Class<T> classOfT,
            T defaultValue) {
        try {
            T dataModel = gson.fromJson(jsonString, classOfT);
            // Gson returns null for null or empty input, so those cases also get the default. Only
            // JsonSyntaxException is caught; other failures propagate.
            return dataModel != null ? dataModel : defaultValue;
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Can't parse json: " + jsonString, e);
            return defaultValue;
        }
    }
}
