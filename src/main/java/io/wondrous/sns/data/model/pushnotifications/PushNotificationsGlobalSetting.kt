package io.wondrous.sns.data.model.pushnotifications

/**
 * Whether a sender's notifications are on for every user that has no setting of its own.
 */
data class PushNotificationsGlobalSetting(
    val name: String,
    val enabled: Boolean
)
