package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * The values that belong to one kind of event, kept under its "payload" key.
 */
public class Payload implements Properties {

    private final Map<String, Object> properties = new ArrayMap<>();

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
        return "Payload{" + properties + "}";
    }
}
