/*
 * Adds a final step to notification decorating that displays a built notification for a push
 * message.
 */
package io.wondrous.sns.push.notification

import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushMessage

interface SnsNotificationCallback : SnsNotificationDecorator {
    fun showNotification(message: SnsPushMessage, builder: NotificationCompat.Builder)
}
