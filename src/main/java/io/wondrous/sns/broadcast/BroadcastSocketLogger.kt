/*
 * Each method sends the raw exception to the tracker first, then a named event whose Bundle holds
 * string properties, and the injected tracker is the only state they share.
 */
package io.wondrous.sns.broadcast

import android.os.Bundle
import io.wondrous.sns.data.model.Event
import io.wondrous.sns.data.realtime.RealtimeMessage
import javax.inject.Inject
import io.wondrous.sns.tracker.SnsTracker

/**
 * Reports live query and realtime errors to the [SnsTracker], both as exceptions and as tracked events.
 */
class BroadcastSocketLogger @Inject constructor(
    private val tracker: SnsTracker
) {
    fun <T> trackLiveQueryError(event: Event<T>, exc: Exception) {
        tracker.trackException(exc)

        val value = event.value
        val props = Bundle().apply {
            // A null payload is recorded as the literal text "null"; otherwise the runtime class's
            // simple name is used, which can itself be null for anonymous classes.
            putString("event.type", if (value == null) "null" else value!!::class.simpleName)
            // The exception message may be null and is stored as such.
            putString("error", exc.message)
        }

        tracker.track("LiveQuery Event Error", props)
    }

    fun trackRealtimeError(throwable: Throwable) {
        tracker.trackException(throwable)

        val props = Bundle().apply {
            putString("error", throwable.message)
        }

        tracker.track("Realtime Error", props)
    }

    fun trackRealtimeEventError(event: RealtimeMessage, exc: Exception) {
        tracker.trackException(exc)

        val props = Bundle().apply {
            putString("event.type", event.type.toString())
            putString("error", exc.message)
        }

        // This event name has no spaces, unlike the other two.
        tracker.track("RealtimeEventError", props)
    }
}
