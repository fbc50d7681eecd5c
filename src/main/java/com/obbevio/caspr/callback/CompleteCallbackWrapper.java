package com.obbevio.caspr.callback;

/**
 * Convenient wrapper class for CompleteCallback.
 * We assume that for most of the invocations we don't care about whether it was
 * success or error.
 */

public class CompleteCallbackWrapper implements Callback {
    private CompleteCallback mCallback;

    public CompleteCallbackWrapper(CompleteCallback callback) {
        mCallback = callback;
    }

    public void onComplete() {
        mCallback.onComplete();
    }

    @Override
    public void onError(int code) {
        // The finally block makes onComplete run even if onError throws. The exception still
        // propagates after onComplete.
        try {
            mCallback.onError(code);
        } finally {
            mCallback.onComplete();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Same order as onError: onSuccess first, then onComplete in every case.
        try {
            mCallback.onSuccess(result);
        } finally {
            mCallback.onComplete();
        }
    }
}
