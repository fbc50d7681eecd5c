// Stand-in for Fabric's Crashlytics kit (com.crashlytics.sdk.android:crashlytics, not served on
// Maven Central): no crash server can be had; exceptions go to the Android log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal", throwable);
    }
}
