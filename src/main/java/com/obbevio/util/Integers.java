package com.obbevio.util;

public final class Integers {

    private Integers() {
    }

    /**
     * Negative when lhs is less than rhs, zero when equal, positive when greater.
     */
    public static int compare(int lhs, int rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
