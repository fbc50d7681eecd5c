/*
 * CompletableObserver whose three callbacks all do nothing, so subscribing with it runs a
 * Completable while discarding its completion and any error.
 */
package com.meetme.utils.rxjava;

import io.reactivex.disposables.Disposable;

import io.reactivex.CompletableObserver;

public final class NoOpCompletableObserver implements CompletableObserver {
    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
