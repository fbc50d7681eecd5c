/*
 * Wraps an observer so that it is called only while the source's pending flag is set, and clears
 * the flag on that delivery.
 */
package io.wondrous.sns.util;

import androidx.lifecycle.Observer;

public final class OneTimeObserver implements Observer {

    public final SingleEventLiveData source;
    public final Observer observer;

    public OneTimeObserver(SingleEventLiveData source, Observer observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object o) {
        // compareAndSet lets just one delivery per setValue through. Other wrapped observers, and
        // any re-delivery of the same value, are dropped until the next setValue.
        if (source.pending.compareAndSet(true, false)) {
            observer.onChanged(o);
        }
    }
}
