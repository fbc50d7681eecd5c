/*
 * Holds a LiveData, a lifecycle owner and a Kotlin callback, and registers the callback with the
 * LiveData under that owner only when run() is called, so the subscription can be handed off as a
 * plain Runnable.
 */
package com.meetme.util.androidx.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

/**
 * Attaches function to source for owner when run. Kind 0 observes every value, and every other
 * kind observes once.
 */
public final class LiveDataRunnable implements Runnable {
    public final int kind;
    public final LiveData source;
    public final LifecycleOwner owner;
    public final Function1 function;

    public LiveDataRunnable(LiveData source, LifecycleOwner owner, Function1 function, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.function = function;
    }

    @Override
    public final void run() {
        // Each call to run registers a new observer, so running a kind 0 instance twice delivers
        // every later value twice.
        int kind = this.kind;
        LiveData source = this.source;
        Function1 function = this.function;
        LifecycleOwner owner = this.owner;
        switch (kind) {
            case 0:
                // The method reference adapts Function1 to an androidx Observer; under
                // LiveData.observe it is removed when the owner's lifecycle is destroyed.
                source.observe(owner, function::invoke);
                return;
            default:
                LiveDataUtils.observeOnce(source, owner, function);
                return;
        }
    }
}
