// Stand-in for the FaceUnity face-effects SDK's logger (com.faceunity.core, not served on Maven
// Central): writes to the Android log.
package com.faceunity.core.utils;

import android.util.Log;

public final class FULogger {

    private FULogger() {
    }

    /** Logs [message] at trace (verbose) level. */
    public static void t(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs [message] at debug level. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
