package com.fyber.requesters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Fyber SDK stand-in: sends a request. No Fyber service can be reached here, so no
 * device is supported and the callback hears the error on the main thread.
 */
final class Requests {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Requests() {
    }

    static void send(Context context, RequestCallback callback) {
        RequestError error = context == null
                ? RequestError.NULL_CONTEXT_REFERENCE
                : RequestError.DEVICE_NOT_SUPPORTED;
        MAIN.post(() -> callback.onRequestError(error));
    }
}
