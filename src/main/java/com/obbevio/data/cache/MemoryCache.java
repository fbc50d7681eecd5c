package com.obbevio.data.cache;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Values kept in memory for the life of the process, by key.
 */
public class MemoryCache {
    private final Map<String, Object> mValues = new ConcurrentHashMap<>();

    @Nullable
    public Object get(String key) {
        return mValues.get(key);
    }

    public void put(String key, Object value) {
        mValues.put(key, value);
    }
}
