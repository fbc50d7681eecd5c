/*
 * Raw RxJava Subscriber whose onNext casts each value to CursorResponse, and whose onCompleted
 * does nothing.
 */
package com.obbevio.datasource;

import com.obbevio.api.v1.response.CursorResponse;

import rx.Subscriber;

public class PaginationObservableSubscriber extends Subscriber {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        throw null;
    }

    @Override
    public void onNext(Object t) {
        CursorResponse response = (CursorResponse) t;
        throw null;
    }
}
