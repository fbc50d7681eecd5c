/*
 * Posts push notifications through the system NotificationManager once the message filter passes,
 * and hands decorating to an injected decorator. Before posting, it reports the built notification
 * so its visibility can be tracked. A single instance is shared through dependency injection.
 */
package io.wondrous.sns.push.notification

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.util.Predicate
import io.wondrous.sns.push.router.SnsPushMessage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SnsNotificationPresenter @Inject constructor(
    private val service: NotificationManager,
    private val decorator: SnsNotificationDecorator,
    private val predicate: Predicate<SnsPushMessage>,
    private val displayedReporter: SnsNotificationReceivedReporter
) : SnsNotificationCallback {

    override fun showNotification(message: SnsPushMessage, builder: NotificationCompat.Builder) {
        // A filtered message is dropped silently: no report is sent and nothing is posted.
        if (!predicate.test(message)) return

        val notification = builder.build()
        // The report reads the built notification, so it sees the channel that notification will
        // actually be posted on.
        displayedReporter.sendReceivedReport(notification, message)

        // The notification's hash code serves as its id, so separate notifications normally get
        // separate ids rather than replacing one another.
        service.notify(notification.hashCode(), notification)
    }

    override fun decorate(message: SnsPushMessage, notification: NotificationCompat.Builder): NotificationCompat.Builder {
        return decorator.decorate(message, notification)
    }
}
