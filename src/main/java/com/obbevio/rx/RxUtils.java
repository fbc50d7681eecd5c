package com.obbevio.rx;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OperatorDebounceWithTime;
import rx.schedulers.Schedulers;

public final class RxUtils {

    /**
     * An empty cursor is closed here, because a filter that returns false drops it and nothing
     * downstream would close it. Non-empty cursors stay open for the caller.
     */
    public static Func1<? super Cursor, Boolean> cursorHasRows = new Func1<Cursor, Boolean>() {
        @Override
        public Boolean call(Cursor cursor) {
            if (cursor.getCount() == 0) {
                cursor.close();
                return false;
            }
            return true;
        }
    };

    public static <T> Observable.Transformer<T, T> schedulersTransformer() {
        return RxUtils::applySchedulers;
    }

    public static void assertMainThread() {
        // Looper.myLooper() is null on a thread without a looper, and the check then throws as
        // well.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException(
                    "Must be called from the main thread. Was: " + Thread.currentThread());
        }
    }

    /**
     * A null subscription counts as inactive.
     */
    public static boolean isActive(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }

    public static Observable applySchedulers(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Void> debouncedClicks(View view, int timeIntervalMs) {
        Observable<Void> viewClickObservable = Observable.create(new ViewClickOnSubscribe(view));
        // The debounce timer runs on the computation scheduler. timeIntervalMs is in milliseconds.
        // With 300, three clicks 100 ms apart give one emission, 300 ms after the last click.
        OperatorDebounceWithTime debounceOperator = new OperatorDebounceWithTime(timeIntervalMs, TimeUnit.MILLISECONDS, Schedulers.computation());
        return viewClickObservable.lift(debounceOperator)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null or already unsubscribed subscription is left alone, so repeated calls never throw.
     */
    public static void unsubscribeQuietly(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
