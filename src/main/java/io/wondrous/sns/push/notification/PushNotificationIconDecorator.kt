/*
 * Sets the same small icon, a drawable resource id, on every notification builder, whatever the
 * message contains.
 */
package io.wondrous.sns.push.notification

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushMessage

class PushNotificationIconDecorator(@DrawableRes private val iconResId: Int) : SnsNotificationDecorator {

    override fun decorate(message: SnsPushMessage, notification: NotificationCompat.Builder): NotificationCompat.Builder {
        notification.setSmallIcon(iconResId)
        // The same builder comes back, changed in place, ready for the next decorator in a chain.
        return notification
    }
}
