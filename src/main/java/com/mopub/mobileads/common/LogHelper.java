package com.mopub.mobileads.common;

import android.util.Log;

/**
 * Whether the ad adapters write their debug messages: on when the "MoPub" log tag is loggable at
 * debug level.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static boolean isLogging() {
        return Log.isLoggable("MoPub", Log.DEBUG);
    }
}
