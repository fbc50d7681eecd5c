// Stand-in for MoPub's MoPubLog (com.mopub.common.logging), which Maven Central doesn't serve:
// writes the app's ad messages to the Android log under the tag "MoPub".
package com.mopub.common.logging;

import android.util.Log;

public class MoPubLog {
    private static final String TAG = "MoPub";

    public static void v(String message) { Log.v(TAG, message); }
    public static void v(String message, Throwable t) { Log.v(TAG, message, t); }
    public static void d(String message) { Log.d(TAG, message); }
    public static void d(String message, Throwable t) { Log.d(TAG, message, t); }
    public static void i(String message) { Log.i(TAG, message); }
    public static void i(String message, Throwable t) { Log.i(TAG, message, t); }
    public static void w(String message) { Log.w(TAG, message); }
    public static void w(String message, Throwable t) { Log.w(TAG, message, t); }
    public static void e(String message) { Log.e(TAG, message); }
    public static void e(String message, Throwable t) { Log.e(TAG, message, t); }
}
