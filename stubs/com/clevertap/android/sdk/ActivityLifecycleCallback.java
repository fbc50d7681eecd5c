// Stand-in for the CleverTap analytics SDK's ActivityLifecycleCallback (outside library): only the
// member the app calls, under the SDK's name; registering twice does nothing the second time.
package com.clevertap.android.sdk;

import android.app.Application;

public class ActivityLifecycleCallback {
    public static boolean registered;

    /** Registers the SDK's activity callbacks with the application, once. */
    public static synchronized void register(Application application, String cleverTapId) {
        if (registered) {
            return;
        }
        registered = true;
    }
}
