/*
 * Holds the logged device's platform, OS, brand and model as a map of named values. The
 * constructor fills all four through put, and getProperties hands out that same map, not a copy.
 */
package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * The device an event was logged on: platform, OS, brand and model.
 */
public class Device implements Properties {

    /**
     * A later put with the same key overwrites the value, so putting "os" again replaces the one
     * set in the constructor.
     */
    private final Map<String, Object> properties = new ArrayMap<>();

    public Device(@NonNull String platform, @NonNull String os, @NonNull String brand, @NonNull String model) {
        put("platform", platform);
        put("os", os);
        put("brand", brand);
        put("model", model);
    }

    @Override
    @NonNull
    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public void put(@NonNull String key, @NonNull Object value) {
        properties.put(key, value);
    }

    @Override
    @NonNull
    public String toString() {
        return "Device{" + properties + "}";
    }
}
