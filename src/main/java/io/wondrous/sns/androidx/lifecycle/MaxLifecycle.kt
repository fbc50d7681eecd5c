/*
 * Builds a lifecycle that follows its owner's lifecycle but never rises above a cap. An observer
 * on the owner and the cap's setter both trigger sync, which sets this registry's state to the
 * lower of the two.
 */
package io.wondrous.sns.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A [LifecycleRegistry] that will not exceed the max [Lifecycle.State] provided via its constructor
 */
open class MaxLifecycle(private val owner: LifecycleOwner, initialMaxState: State = State.RESUMED) :
    LifecycleRegistry(owner) {

    var maxState: State = State.RESUMED
        set(value){
            field = value
            sync()
        }

    val upstreamState: State
        get() = owner.lifecycle.currentState

    init {
        // Assigning through the setter also syncs once with the owner's current state before the
        // observer is registered.
        maxState = initialMaxState
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            handleUpstreamStateChanged(source, event)
        })
    }

    private fun sync() {
        // Lifecycle states compare in enum order, so an upstream RESUMED with a cap of STARTED
        // gives STARTED, and an upstream CREATED with a cap of RESUMED gives CREATED.
        currentState = minOf(upstreamState, maxState)
    }

    open fun handleUpstreamStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        sync()
    }
}
