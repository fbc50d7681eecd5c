package io.wondrous.sns.data.model.pushnotifications

/**
 * Whether notifications from sender [name] about user [senderId] are on.
 */
data class PushNotificationsUserSetting(
    val name: String,
    val enabled: Boolean,
    val senderId: String
)
