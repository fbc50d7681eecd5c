package outline.support.common.helper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends short texts to the crash log.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    public static void logToCrashlytics(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.log(message);
    }
}
