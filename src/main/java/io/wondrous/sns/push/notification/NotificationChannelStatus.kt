package io.wondrous.sns.push.notification

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel a notification went to, by id, and the importance the user left it at.
 */
internal data class NotificationChannelStatus(
    val status: String,
    val importance: Int
)

@RequiresApi(Build.VERSION_CODES.O)
internal fun NotificationChannel.toStatus() = NotificationChannelStatus(id, importance)
