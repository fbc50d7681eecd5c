package io.wondrous.sns.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner

/**
 * A [MaxLifecycle] that stays at [State.CREATED] instead of [State.STARTED] while the upstream
 * lifecycle is paused, and before the next resume once [isStartStateSkipped] is set.
 */
class SkippableStartStateLifecycle(owner: LifecycleOwner) : MaxLifecycle(owner, State.RESUMED) {

    var isStartStateSkipped: Boolean = false
        set(value) {
            field = value
            maxState = when {
                !value -> State.RESUMED
                // Already resumed, so the cap stays RESUMED and skipping takes effect from the
                // next pause.
                upstreamState.isAtLeast(State.RESUMED) -> State.RESUMED
                else -> State.CREATED
            }
        }

    override fun handleUpstreamStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The cap is set before the super call syncs, so on pause the state drops straight to
            // CREATED without resting at STARTED.
            Lifecycle.Event.ON_RESUME -> maxState = State.RESUMED
            Lifecycle.Event.ON_PAUSE -> maxState = State.CREATED
            else -> { /* Nothing */ }
        }
        super.handleUpstreamStateChanged(source, event)
    }
}
