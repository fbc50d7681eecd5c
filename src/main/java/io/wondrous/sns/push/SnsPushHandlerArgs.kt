/*
 * Bundles what a push handler receives: the message, a notification builder to fill, and an
 * optional destination.
 */
package io.wondrous.sns.push

import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushDestination
import io.wondrous.sns.push.router.SnsPushMessage

data class SnsPushHandlerArgs(
    val payload: SnsPushMessage,
    val builder: NotificationCompat.Builder,
    val destination: SnsPushDestination?
)
