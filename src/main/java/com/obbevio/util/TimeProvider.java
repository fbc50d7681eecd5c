package com.obbevio.util;

import javax.inject.Inject;

/**
 * The current time, kept behind an object so that a caller can be given another clock.
 */
public class TimeProvider {

    @Inject
    public TimeProvider() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
