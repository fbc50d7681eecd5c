package app.common.rx.error.actions;

import android.util.Log;

import rx.functions.Action1;

/**
 * Error actions for subscriptions that need no handling beyond the log.
 */
public final class ErrorActions {

    private static final String TAG = "ErrorActions";

    /** Logs the error and otherwise ignores it. */
    public static final Action1<Throwable> DEFAULT_ERROR = throwable -> Log.w(TAG, "Unhandled error", throwable);

    private ErrorActions() {
    }
}
