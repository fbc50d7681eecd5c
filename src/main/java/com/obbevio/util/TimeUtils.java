package com.obbevio.util;

/**
 * Clock reads shared by the screens.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The current wall-clock time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
