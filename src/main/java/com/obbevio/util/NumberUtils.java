/*
 * Parses decimal text into an int or a long, giving the caller's fallback instead of throwing for
 * null or unparsable text.
 */
package com.obbevio.util;

import androidx.annotation.Nullable;

public final class NumberUtils {

    private NumberUtils() { }

    /**
     * The number the text holds, or the fallback when it is null or no whole number.
     */
    public static int parseInt(@Nullable String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 42 " gives 42; text beyond int range,
            // such as "3000000000", throws and gives the fallback.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long parseLong(@Nullable String text) {
        return parseLong(text, 0L);
    }

    public static long parseLong(@Nullable String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
