package com.obbevio.rx;

import rx.Subscriber;

/**
 * A subscriber that ignores every event; callers override only the ones they need.
 */
public class StubSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
