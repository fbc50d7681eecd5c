package com.meetme.utils.rxjava;

import disposables.Disposable2;

import io.reactivex.CompletableObserver;

public final class NoOpCompletableObserver implements CompletableObserver {
    @Override
    public final void onSubscribe(Disposable2 disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors are dropped here, so use this observer only where a failure needs no handling.
     */
    @Override
    public final void onError(Throwable th) {
    }
}
