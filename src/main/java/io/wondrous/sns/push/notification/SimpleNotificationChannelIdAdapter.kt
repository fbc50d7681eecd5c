package io.wondrous.sns.push.notification

import io.wondrous.sns.push.router.SnsPushMessage

/**
 * Puts every message on the one channel it was given.
 */
internal class SimpleNotificationChannelIdAdapter(private val channelId: String) : SnsNotificationChannelIdAdapter {

    override fun getChannelIdForMessage(message: SnsPushMessage): String = channelId
}
