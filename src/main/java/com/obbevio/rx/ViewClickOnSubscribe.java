package com.obbevio.rx;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits null once per click. setOnClickListener replaces any earlier listener, so only the latest
 * subscriber on a view receives clicks.
 */
public final class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {
    public final View view;

    public ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override public void call(final Subscriber<? super Void> subscriber) {
        RxUtils.assertMainThread();
        final View.OnClickListener listener = clickedView -> {
            // Clicks that arrive after unsubscribing are dropped.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(null);
            }
        };
        view.setOnClickListener(listener);
        subscriber.add(new ViewClickOnSubscribe$1(this));
    }
}
