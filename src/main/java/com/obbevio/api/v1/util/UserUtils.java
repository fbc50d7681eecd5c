package com.obbevio.api.v1.util;

/**
 * Rules about users that the API and the local store share.
 */
public final class UserUtils {
    /** A user last active less than this many seconds ago counts as online. */
    public static final long TIME_IDLE_IN_SEC = 300;

    private UserUtils() {
    }
}
