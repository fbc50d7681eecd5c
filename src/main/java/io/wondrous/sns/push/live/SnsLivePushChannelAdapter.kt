/*
 * Maps live-broadcast pushes to the fixed channel id "io.wondrous.sns.broadcast" and returns null
 * for all other messages. Before returning the id on Android O and later, it creates the channel
 * with a localized name and default importance, so the channel exists before a notification is
 * posted to it.
 */
package io.wondrous.sns.push.live

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import io.wondrous.sns.push.notification.SnsNotificationChannelIdAdapter
import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.push.router.tmgDestination
import javax.inject.Inject
import sns.push.live.R

internal class SnsLivePushChannelAdapter @Inject constructor(
    private val context: Context
) : SnsNotificationChannelIdAdapter {

    override fun getChannelIdForMessage(message: SnsPushMessage): String? {
        return if (message.tmgDestination == "tmg:live:broadcast") {
            // Called on every match. Creating a channel whose id already exists does not recreate
            // it but updates its name, so a changed localized string takes effect.
            updateChannel()
            "io.wondrous.sns.broadcast"
        } else null
    }

    /**
     * Lazy, so the system service is looked up once, on the first broadcast message.
     */
    private val service by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun updateChannel() {
        // Channels exist only from API 26. On older versions nothing is created, but the id is
        // still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "io.wondrous.sns.broadcast",
                context.getString(R.string.sns_push_live_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            service.createNotificationChannel(channel)
        }
    }

}
