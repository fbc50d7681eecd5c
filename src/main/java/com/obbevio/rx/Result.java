package com.obbevio.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

/**
 * Simple wrapper for data or error for observables swallow error resolution
 *
 * @param <D> type for data
 */
public class Result<D> {

    /**
     * Invariant: at least one of data and error is non-null. Both may be set.
     */
    public final D data;
    public final Throwable error;

    public Result(D data, Throwable error) {
        // failure(null) and ofData(null) both end here and throw.
        if (data == null && error == null) {
            throw new RuntimeException("Data and error can't be both null");
        }
        this.data = data;
        this.error = error;
    }

    public static <D> Result<D> failure(Throwable error) {
        return new Result<>(null, error);
    }

    @Nullable public D getData() {
        return data;
    }

    /**
     * When this is false, error is non-null because of the constructor check.
     */
    public boolean hasData() {
        return data != null;
    }

    /**
     * True when there is no error; the data is then set, because of the constructor check.
     */
    public boolean isSuccess() {
        return error == null;
    }

    /**
     * The error is delivered as a single emitted Result value, not through onError, so the stream
     * completes normally.
     */
    public static Observable errorObservable(Throwable error) {
        Result result = failure(error);
        return ScalarSynchronousObservable.create(result);
    }

    public static Result wrapData(Object data) {
        return Result.ofData(data);
    }

    public static <D> Result<D> ofData(@NonNull D data) {
        return new Result<>(data, null);
    }
}
