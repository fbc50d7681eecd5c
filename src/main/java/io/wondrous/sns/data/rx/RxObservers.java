package io.wondrous.sns.data.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observers for calls whose result nobody waits for.
 */
public final class RxObservers {

    private RxObservers() {
    }

    /**
     * Subscribes a Single or a Completable and drops its result and its error.
     */
    public static <T> Stub<T> stub() {
        return new Stub<>();
    }

    public static final class Stub<T> implements SingleObserver<T>, CompletableObserver {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T t) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }
}
