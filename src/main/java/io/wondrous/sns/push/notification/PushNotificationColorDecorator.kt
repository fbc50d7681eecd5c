/*
 * Applies one fixed colour, given as a packed colour int, to every notification builder it
 * decorates, whatever the message.
 */
package io.wondrous.sns.push.notification

import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushMessage

class PushNotificationColorDecorator(@ColorInt private val colorValue: Int) : SnsNotificationDecorator {

    override fun decorate(message: SnsPushMessage, notification: NotificationCompat.Builder): NotificationCompat.Builder {
        notification.setColor(colorValue)
        // The builder is changed in place and returned, so it chains inside a composite decorator.
        return notification
    }
}
