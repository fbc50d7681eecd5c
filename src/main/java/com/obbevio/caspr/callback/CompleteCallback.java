package com.obbevio.caspr.callback;

/**
 * Callback interface with additional onComplete() method that is called after
 * either onSuccess or onError method.
 */

public interface CompleteCallback<T> extends Callback<T> {
    /**
     * CompleteCallbackWrapper runs this after onSuccess or onError, even when they throw.
     */
    void onComplete();
}
