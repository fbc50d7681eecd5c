package com.obbevio.caspr.callback;

/**
 * Callback interface used in background service call.
 * Only one callback method can be called after completing a background task
 * Callback will be marshaled to caller thread and called in it.
 */

public interface Callback<T> {
    /**
     * Only one of these is expected per call; CallbackDeliverer reports success if both were
     * called.
     */
    void onSuccess(T result);
    void onError(int code);
}
