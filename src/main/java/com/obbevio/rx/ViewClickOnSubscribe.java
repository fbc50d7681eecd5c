/*
 * Turns a View's clicks into an RxJava 1 observable that emits one Void item per click. call()
 * installs a click listener that forwards to the subscriber, and ClickListenerSubscription removes
 * it on unsubscribe.
 */
package com.obbevio.rx;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public final class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {
    public final View view;

    public ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override public void call(final Subscriber<? super Void> subscriber) {
        RxUtils.assertMainThread();
        final View.OnClickListener listener = clickedView -> {
            // Clicks after unsubscription are dropped.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(null);
            }
        };
        // Replaces any click listener already on the view.
        view.setOnClickListener(listener);
        subscriber.add(new ClickListenerSubscription(this));
    }

    public static class ClickListenerSubscription implements Subscription {
        public boolean unsubscribed = false;
        public final ViewClickOnSubscribe onSubscribe;

        public ClickListenerSubscription(ViewClickOnSubscribe viewClickOnSubscribe) {
            this.onSubscribe = viewClickOnSubscribe;
        }

        public boolean isUnsubscribed() {
            return this.unsubscribed;
        }

        public void unsubscribe() {
            // Clears whatever listener the view holds now, so if a second subscription replaced
            // this one's listener, unsubscribing the first also silences the second.
            onSubscribe.view.setOnClickListener(null);
            this.unsubscribed = true;
        }
    }
}
