/*
 * Linear search of an array, matching by identity or equals, so a null value finds a null element.
 */
package com.obbevio.util;

public final class ArrayUtils {
    public static <T> boolean contains(T[] array, T value) {
        for (T item : array) {
            if (item == value
                    || value != null && value.equals(item)) {
                return true;
            }
        }

        return false;
    }
}
