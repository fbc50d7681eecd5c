package io.wondrous.sns.data.paging;

import androidx.paging.PageKeyedDataSource;

/**
 * A page-keyed source that reports load failures through an {@link ErrorCallback}.
 */
public abstract class ErrorHandlingPageKeyedDataSource<Key, Value> extends PageKeyedDataSource<Key, Value> {

    /**
     * Receives the errors that occur while loading pages.
     */
    public interface ErrorCallback {

        void onError(Throwable throwable);
    }

    private final ErrorCallback mErrorCallback;

    public ErrorHandlingPageKeyedDataSource(ErrorCallback errorCallback) {
        this.mErrorCallback = errorCallback;
    }

    public void onError(Throwable throwable) {
        mErrorCallback.onError(throwable);
    }
}
