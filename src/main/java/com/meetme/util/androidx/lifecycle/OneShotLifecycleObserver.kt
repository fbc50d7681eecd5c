package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [r] once, on the first [event] (or the first event that moves the lifecycle to [state]),
 * then stops observing.
 */
class OneShotObserver(
    private val state: Lifecycle.State? = null,
    private val event: Lifecycle.Event? = null,
    private val r: Runnable
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event || (state != null && event.targetState == state)) {
            source.lifecycle.removeObserver(this)
            r.run()
        }
    }
}
