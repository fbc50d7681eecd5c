package com.obbevio.util;

/**
 * How long fetched data counts as fresh before it is fetched again, in milliseconds.
 */
public final class RefreshIntervals {

    /**
     * The alerts counts. Nothing in the app gives this interval; it takes the app's cache duration.
     */
    public static final long ALERTS = Constants.CACHE_DURATION_MILLIS;

    private RefreshIntervals() {
    }
}
