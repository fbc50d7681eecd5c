package io.wondrous.sns.api.tmg.notifications.model

/**
 * Whether push notifications from a group of senders are on.
 */
data class TmgPushNotificationsGlobalSetting(
    val senderName: String,
    val enabled: Boolean
) {
    val name: String
        get() = senderName
}
