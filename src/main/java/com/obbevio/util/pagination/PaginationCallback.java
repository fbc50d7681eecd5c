/*
 * Ends a page request from a service reply: success completes it with the reply's next position
 * and last-page flag, and any error code fails it.
 */
package com.obbevio.util.pagination;

import com.obbevio.caspr.callback.Callback;

/**
 * Ends a page request with what the service answered.
 */
public class PaginationCallback<T> implements Callback<PaginationResult> {
    public final PaginationRequest<T> request;

    public PaginationCallback(PaginationRequest<T> request) {
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(PaginationResult result) {
        // The cast is unchecked, so no type check happens here.
        request.complete(true, (T) result.next, result.lastPage, null);
    }

    @Override
    public void onError(int code) {
        request.fail();
    }
}
