// Stand-in for the Swrve SDK's logger (com.swrve.sdk, not served on Maven Central): writes to the
// Android log.
package com.swrve.sdk;

import android.util.Log;

public class SwrveLogger {

    /** Logs [message] formatted with [args] as an error with [throwable]. */
    public static void e(String message, Throwable throwable, Object... args) {
        Log.e("SwrveSDK", String.format(message, args), throwable);
    }
}
