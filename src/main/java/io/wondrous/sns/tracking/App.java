/*
 * Holds the host app's name, version and id in an ArrayMap under the keys "name", "version" and
 * "id". getProperties hands out that same map, so later put calls and outside edits to it show up
 * there too.
 */
package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * The hosting app as an event logs it: its name, version and id.
 */
public class App implements Properties {

    private final Map<String, Object> properties = new ArrayMap<>();

    public App(@NonNull String name, @NonNull String version, @NonNull String id) {
        put("name", name);
        put("version", version);
        put("id", id);
    }

    @Override
    @NonNull
    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public void put(@NonNull String key, @NonNull Object value) {
        // An existing key is overwritten; a key put twice keeps its last value.
        properties.put(key, value);
    }

    @Override
    @NonNull
    public String toString() {
        return "App{" + properties + "}";
    }
}
