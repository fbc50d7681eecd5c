package io.wondrous.sns.api.tmg.notifications.model

/**
 * Whether push notifications of one kind from one sender are on.
 */
data class TmgPushNotificationsUserSetting(
    val name: String,
    val enabled: Boolean,
    val senderId: String
)
