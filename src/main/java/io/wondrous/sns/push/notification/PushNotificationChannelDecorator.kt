/*
 * Sets the notification channel on a builder from an id that an adapter picks for each message;
 * the string constructor wraps a single id in SimpleNotificationChannelIdAdapter.
 */
package io.wondrous.sns.push.notification

import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushMessage

internal class PushNotificationChannelDecorator(private val adapter: SnsNotificationChannelIdAdapter) : SnsNotificationDecorator {

    constructor(channelId: String) : this(SimpleNotificationChannelIdAdapter(channelId))

    override fun decorate(message: SnsPushMessage, notification: NotificationCompat.Builder): NotificationCompat.Builder {
        val channelId = adapter.getChannelIdForMessage(message)
        // A null id leaves whatever channel the builder already has, such as the one it was
        // created with.
        if (channelId != null) {
            notification.setChannelId(channelId)
        }
        return notification
    }
}
