package com.obbevio.rx;

import rx.Subscription;

/**
 * unsubscribe always sets the view's click listener to null, whichever listener is current at that
 * time.
 */
public class ViewClickOnSubscribe$1 implements Subscription {
    public boolean unsubscribed = false;
    public final ViewClickOnSubscribe onSubscribe;

    public ViewClickOnSubscribe$1(ViewClickOnSubscribe viewClickOnSubscribe) {
        this.onSubscribe = viewClickOnSubscribe;
    }

    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    /**
     * Calling this twice only clears the listener again.
     */
    public void unsubscribe() {
        onSubscribe.view.setOnClickListener(null);
        this.unsubscribed = true;
    }
}
