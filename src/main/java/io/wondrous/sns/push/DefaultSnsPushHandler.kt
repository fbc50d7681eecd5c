/*
 * Builds one expanded-text notification from a qualifying push message. handlePushMessage acts
 * only when the payload's isTmgMessage is true, it has a title and isAllowedToHandle accepts it.
 * The presenter decorates the builder first, and this handler then sets the style, text and title
 * before asking the presenter to show it. forPushApplication ties the filter to one pushApp value
 * and uses the app's label as the title.
 */
package io.wondrous.sns.push

import android.content.Context
import androidx.core.app.NotificationCompat
import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.push.notification.SnsNotificationCallback
import sns.experimental.SnsInternal

@SnsInternal
class DefaultSnsPushHandler(
    private val contentTitleProvider: () -> CharSequence,
    priority: Int = Int.MIN_VALUE,
    private val isAllowedToHandle: (SnsPushMessage) -> Boolean = { true },
) : SnsPushHandler {

    override val defaultPriority: Int = priority

    // Returns true after showing the notification; returns false, with nothing decorated or shown,
    // when any of the three checks fails.
    override fun handlePushMessage(args: SnsPushHandlerArgs, presenter: SnsNotificationCallback): Boolean {
        with(args) {
            if (payload.isTmgMessage && payload.title != null && isAllowedToHandle(payload)) {
                val mainTitle = payload.title
                val notificationBuilder = presenter.decorate(payload, builder)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(mainTitle)
                notificationBuilder.setStyle(style)
                notificationBuilder.setContentText(mainTitle)
                notificationBuilder.setContentTitle(contentTitleProvider.invoke())
                presenter.showNotification(payload, builder)
                return true
            } else {
                return false
            }
        }
    }

    companion object {

        @SnsInternal
        fun forPushApplication(
            tmgPushApp: String,
            context: Context,
        ): SnsPushHandler {
            // Priority -1 sits above the constructor default of Int.MIN_VALUE.
            return DefaultSnsPushHandler(
                contentTitleProvider = { context.applicationInfo.loadLabel(context.packageManager) },
                priority = -1,
                isAllowedToHandle = { message -> message.pushApp == tmgPushApp },
            )
        }
    }
}
