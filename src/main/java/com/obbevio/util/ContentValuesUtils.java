/*
 * Copies a ContentValues while keeping only keys listed in a column array.
 */
package com.obbevio.util;

import android.content.ContentValues;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ContentValuesUtils {

    /**
     * Removes non-listed keys from a copy, so the input is left as is; listed columns absent from
     * values are not added, e.g. {a,b,c} with [a,d] gives {a}.
     */
    public static ContentValues retainKeys(ContentValues values, String[] columns) {
        ContentValues contentValues = new ContentValues(values);
        Set<String> columnSet = new HashSet<>(Arrays.asList(columns));

        Set<String> keys = values.keySet();
        for (String key : keys) {
            if (!columnSet.contains(key)) {
                contentValues.remove(key);
            }
        }
        return contentValues;
    }
}
