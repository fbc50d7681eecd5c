/*
 * Decorates a push destination so that opening the notification first goes through
 * SnsPushForwardingActivity. That activity logs an opened event and then sends the delegate's own
 * intent.
 */
package io.wondrous.sns.push.tracking

import android.app.PendingIntent
import android.content.Context
import io.wondrous.sns.push.router.SnsPushDestination
import io.wondrous.sns.push.router.SnsPushMessage
import sns.android.app.PendingIntents

class TrackingPushDestination(private val delegate: SnsPushDestination) :
        SnsPushDestination {

    override fun createDestinationIntent(context: Context, message: SnsPushMessage): PendingIntent? {
        val outOfBandIntent: PendingIntent? = delegate.createDestinationIntent(context, message)
        return if (outOfBandIntent != null) {
            // When toPushOpenedEvent gives null, the delegate's intent is returned unwrapped and
            // that open is not tracked.
            toPushOpenedEvent(message)?.let { event ->
                val forwardIntent = SnsPushForwardingActivity.createIntent(
                        context,
                        outOfBandIntent,
                        event
                )
                PendingIntents.getActivity(
                        context,
                        message.hashCode() xor SnsPushForwardingActivity::class.hashCode(),
                        forwardIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } ?: outOfBandIntent

        } else {
            null
        }
    }
}
