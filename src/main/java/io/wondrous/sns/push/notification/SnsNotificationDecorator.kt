/*
 * Defines one step that customises a notification builder for a push message and returns the
 * builder to continue with.
 */
package io.wondrous.sns.push.notification

import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushMessage

interface SnsNotificationDecorator {
    fun decorate(message: SnsPushMessage, notification: NotificationCompat.Builder): NotificationCompat.Builder
}
