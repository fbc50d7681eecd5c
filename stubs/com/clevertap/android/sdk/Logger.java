// Stand-in for the CleverTap analytics SDK's Logger (outside library): writes to the Android log.
package com.clevertap.android.sdk;

import android.util.Log;

public class Logger {
    private static final String TAG = "CleverTap";

    /** Logs at info level. */
    public static void i(String message) {
        Log.i(TAG, message);
    }

    /** Logs a verbose message of the given account. */
    public void verbose(String accountId, String message) {
        Log.v(TAG + ":" + accountId, message);
    }

    /** Logs a verbose message of the given account with its failure. */
    public void verbose(String accountId, String message, Throwable error) {
        Log.v(TAG + ":" + accountId, message, error);
    }
}
