// Stand-in for Millennial Media's MMLog (com.millennialmedia), an SDK no registry serves. e(tag,
// message) logs an error, e(tag, message, error) one with its cause.
package com.millennialmedia;

import android.util.Log;

public class MMLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
