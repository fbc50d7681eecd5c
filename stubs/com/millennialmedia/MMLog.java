// Stand-in for Millennial Media's MMLog (com.millennialmedia), an SDK no registry serves. The
// callers use its shrunk names: a(tag, message) logs an error, b(tag, message, error) one with
// its cause.
package com.millennialmedia;

import android.util.Log;

public class MMLog {
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    public static void b(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
