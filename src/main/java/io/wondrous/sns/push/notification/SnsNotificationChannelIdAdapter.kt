package io.wondrous.sns.push.notification

import io.wondrous.sns.push.router.SnsPushMessage

/**
 * Picks the notification channel a push message is shown on.
 */
interface SnsNotificationChannelIdAdapter {

    /**
     * The channel id for this message, or null when this adapter has none for it.
     */
    fun getChannelIdForMessage(message: SnsPushMessage): String?
}
