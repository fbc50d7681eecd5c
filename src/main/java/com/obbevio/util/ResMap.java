package com.obbevio.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.ArrayRes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pairs a keys array resource with its values array resource, item by item, in resource order.
 * The key is what the API sends; the value is the text shown for it.
 */
public class ResMap {

    /**
     * Key to shown text, in resource order.
     */
    public final Map<String, String> map;

    /**
     * The same pairs, under the name the profile info screens read them by.
     */
    public final Map<String, String> labels;

    /**
     * The same pairs, under the name the edit screens list them by.
     */
    public final Map<String, String> entries;

    public ResMap(Context context, @ArrayRes int keysResId, @ArrayRes int valuesResId) {
        Resources res = context.getResources();
        String[] keys = res.getStringArray(keysResId);
        String[] values = res.getStringArray(valuesResId);
        Map<String, String> pairs = new LinkedHashMap<>();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            pairs.put(keys[i], values[i]);
        }
        map = Collections.unmodifiableMap(pairs);
        labels = map;
        entries = map;
    }
}
