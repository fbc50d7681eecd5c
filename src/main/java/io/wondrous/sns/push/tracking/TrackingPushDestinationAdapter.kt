/*
 * Wraps every destination the delegate adapter creates in a TrackingPushDestination so
 * notification opens get logged. A null from the delegate passes through as null.
 */
package io.wondrous.sns.push.tracking

import io.wondrous.sns.push.router.SnsPushDestination
import io.wondrous.sns.push.router.SnsPushDestinationAdapter

class TrackingPushDestinationAdapter(private val delegate: SnsPushDestinationAdapter) : SnsPushDestinationAdapter {
    override fun createDestination(destination: String): SnsPushDestination? {
        val delegateDestination = delegate.createDestination(destination)
        return if (delegateDestination != null) {
            TrackingPushDestination(delegateDestination)
        } else {
            null
        }
    }
}
