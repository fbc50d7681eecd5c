package helper.base.app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports a non-fatal error to the crash log.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    public static void recordError(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Exception(message));
    }
}
