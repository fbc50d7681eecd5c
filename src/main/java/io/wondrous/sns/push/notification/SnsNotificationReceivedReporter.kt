/*
 * Works out whether a just-built notification will actually be visible and logs a
 * received-tracking event with that result. On Android O and above it looks up the notification's
 * channel through NotificationManagerCompat and turns it into a status. It then combines that
 * status with the app-wide enabled flag. The event is built inside safeLet over the optional
 * logger and the message's raw tracking source.
 */
package io.wondrous.sns.push.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.push.getRawTrackingSource
import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.util.extensions.safeLet
import javax.inject.Inject

class SnsNotificationReceivedReporter @Inject constructor(
    private val service: NotificationManagerCompat,
    private val logger: SnsLogger?
) {

    /**
     * Checks if notification is shown by the system: notifications must be enabled in the Settings and,
     * on Android O and above, the importance of the channel must be above none.
     */
    internal fun isNotificationDisplayed(channelStatus: NotificationChannelStatus?): Boolean =
        service.areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || (channelStatus?.importance ?: NotificationManager.IMPORTANCE_NONE) > NotificationManager.IMPORTANCE_NONE)

    /**
     * Below O there are no channels, so the result is null; a missing channel yields a status
     * tagged with CHANNEL_DOES_NOT_EXIST rather than null, so the two cases stay distinct.
     */
    private fun Notification.toChannelStatus(): NotificationChannelStatus? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id comes from the notification itself and may name a channel that was never
            // created, in which case the lookup returns null.
            val channel: NotificationChannel? = service.getNotificationChannel(channelId)
            if (channel == null) {
                // Notification has channel id that cannot be found
                NotificationChannelStatus(channelId, CHANNEL_DOES_NOT_EXIST)
            } else {
                channel.toStatus()
            }
        } else
            null

    internal fun sendReceivedReport(notification: Notification, message: SnsPushMessage) {
        // Example: on O+ with notifications enabled and a channel at IMPORTANCE_DEFAULT (3), the
        // event gets displayed true and importance 3. With a null status the importance falls back
        // to IMPORTANCE_NONE (0), and displayed is false on O+.
        val channelStatus = notification.toChannelStatus()
        // Without a status, the event carries NotificationChannel.DEFAULT_CHANNEL_ID in the status
        // slot and IMPORTANCE_NONE as importance.
        safeLet(logger, message.getRawTrackingSource()) { logger, rawTrackingSource ->
            TrackingEvent.PushNotificationReceived(
                rawTrackingSource,
                isNotificationDisplayed(channelStatus),
                channelStatus?.status ?: NotificationChannel.DEFAULT_CHANNEL_ID,
                channelStatus?.importance ?: NotificationManager.IMPORTANCE_NONE)
                .track(logger)
        }
    }

    companion object {
        /**
         * Sentinel stored in the status when the notification's channel id names no existing
         * channel.
         */
        const val CHANNEL_DOES_NOT_EXIST: Int = -2000
    }
}
