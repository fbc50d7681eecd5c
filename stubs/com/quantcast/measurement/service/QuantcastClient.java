// Stand-in for Quantcast's measurement client (com.quantcast.android.measurement, not served on
// Maven Central): the measurement server can't be had; it keeps the session's user id only.
package com.quantcast.measurement.service;

import android.app.Activity;

public final class QuantcastClient {
    private static String userIdentifier;
    private static int activeActivities;

    private QuantcastClient() {
    }

    public static void activityStart(Activity activity, String apiKey, String userIdentifier, String[] labels) {
        QuantcastClient.userIdentifier = userIdentifier;
        activeActivities++;
    }

    public static void activityStop() {
        if (activeActivities > 0) {
            activeActivities--;
        }
    }

    public static void recordUserIdentifier(String userIdentifier) {
        QuantcastClient.userIdentifier = userIdentifier;
    }
}
