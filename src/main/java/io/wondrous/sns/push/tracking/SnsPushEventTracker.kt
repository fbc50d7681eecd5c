package io.wondrous.sns.push.tracking

/**
 * Receives the push events (received, opened, ...) that the push library reports.
 */
interface SnsPushEventTracker {

    fun track(event: SnsPushEvent)
}
