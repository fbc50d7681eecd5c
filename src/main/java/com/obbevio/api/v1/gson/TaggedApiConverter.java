package com.obbevio.api.v1.gson;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads API JSON with the API's Gson.
 */
public class TaggedApiConverter {
    private final Gson mGson;

    public TaggedApiConverter(Gson gson) {
        mGson = gson;
    }

    /**
     * The JSON read as the given class, or the default when it is missing or malformed.
     */
    public <T> T fromJson(@Nullable String json, Class<? extends T> type, T defaultValue) {
        if (json == null) {
            return defaultValue;
        }
        try {
            T value = mGson.fromJson(json, type);
            return value != null ? value : defaultValue;
        } catch (JsonParseException e) {
            return defaultValue;
        }
    }

    /**
     * The value written as JSON.
     */
    public String toJson(Object value) {
        return mGson.toJson(value);
    }
}
