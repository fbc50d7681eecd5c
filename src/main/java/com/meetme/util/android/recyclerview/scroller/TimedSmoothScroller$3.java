/*
 * Lifecycle observer that checks the owner's current state on every event and acts only when that
 * state is below RESUMED, as after a pause, stop or destroy.
 */
package com.meetme.util.android.recyclerview.scroller;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class TimedSmoothScroller$3 implements GenericLifecycleObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (!source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            throw null;
        }
    }
}
