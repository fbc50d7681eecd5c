/*
 * Converts a nullable Boolean to a byte and back; only TRUE becomes 1, and any nonzero byte reads
 * as true.
 */
package com.meetme.util.android.helper;

import androidx.annotation.Nullable;

public class ParcelableHelper {

    public static byte toByte(@Nullable Boolean value) {
        return Boolean.TRUE.equals(value) ? (byte) 1 : 0;
    }

    public static boolean toBoolean(byte value) {
        return 0 != value;
    }
}
