/*
 * SingleObserver whose three callbacks do nothing; subclasses override only the callbacks they
 * need, and unoverridden errors are dropped.
 */
package io.wondrous.sns.data.rx;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class SingleSubscriber<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
