package com.obbevio.util;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * An ordered list of key-value entries; a key can be looked up for its value.
 */
public class EntryList<K, V> extends ArrayList<EntryList.Entry<K, V>> {

    /**
     * The value of the first entry whose key equals key, or null when none has it.
     */
    @Nullable
    public V getValue(K key) {
        for (Entry<K, V> entry : this) {
            if (entry.key == null ? key == null : entry.key.equals(key)) {
                return entry.value;
            }
        }
        return null;
    }

    /**
     * One entry: its key, its value and an optional tag.
     */
    public static class Entry<K, V> {

        public final K key;

        public final V value;

        @Nullable
        public final Object tag;

        public Entry(K key, V value, @Nullable Object tag) {
            this.key = key;
            this.value = value;
            this.tag = tag;
        }
    }
}
