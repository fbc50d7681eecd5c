package com.obbevio.service;

import com.obbevio.caspr.callback.CompleteCallback;

/**
 * A callback that ignores the results and the end of the call; callers override only the ones they need.
 */
public class StubCallback<T> implements CompleteCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onComplete() {
    }
}
