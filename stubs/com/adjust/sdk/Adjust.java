// Stand-in for Adjust's SDK entry point (com.adjust.sdk:adjust-android, not served on Maven
// Central): the attribution server can't be had; tracked events are written to the Android log.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            return;
        }
        Log.d("Adjust", "event " + event.eventToken + " " + event.callbackParameters);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
