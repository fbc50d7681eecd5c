/*
 * LiveData that hands each value to an observer once. setValue sets a shared pending flag, and
 * observe wraps every observer in OneTimeObserver, which passes a value on only while it can clear
 * that flag.
 */
package io.wondrous.sns.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData extends MutableLiveData {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        this.hasActiveObservers();

        super.observe(owner, new OneTimeObserver(this, observer));
    }

    @Override
    public final void setValue(Object value) {
        // The flag is set before super.setValue because that call sends the value to active
        // observers right away, and the wrappers test the flag as they receive it.
        pending.set(true);
        super.setValue(value);
    }
}
