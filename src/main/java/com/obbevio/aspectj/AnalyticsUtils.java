/*
 * Helpers for analytics entry handlers.
 */
package com.obbevio.aspectj;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AnalyticsUtils {

    /**
     * Case-sensitive: only the exact string "true" gives true, while null, "" and "TRUE" give
     * false.
     */
    public static boolean parBoolean(String param) {
        return AnalyticsAspect.TRUE.equals(param);
    }

    public static void showError(String msg) {
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException(msg));
    }
}
