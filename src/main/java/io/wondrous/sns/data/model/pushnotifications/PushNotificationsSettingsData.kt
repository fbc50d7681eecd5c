package io.wondrous.sns.data.model.pushnotifications

/**
 * A sender's notification settings: the global switch and the per-user settings that override it.
 */
data class PushNotificationsSettingsData(
    val globalSetting: PushNotificationsGlobalSetting,
    val items: List<PushNotificationsUserSetting>
)
