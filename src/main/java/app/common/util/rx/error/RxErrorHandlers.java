package app.common.util.rx.error;

import android.util.Log;

import rx.functions.Action1;

/**
 * Error callbacks for subscriptions whose failures need no handling beyond the log.
 */
public final class RxErrorHandlers {

    private static final String TAG = "RxErrorHandlers";

    /** Logs the error and otherwise ignores it. */
    public static final Action1<Throwable> ON_ERROR = throwable -> Log.w(TAG, "Unhandled error", throwable);

    private RxErrorHandlers() {
    }
}
