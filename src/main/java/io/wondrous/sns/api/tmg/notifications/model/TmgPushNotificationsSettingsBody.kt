package io.wondrous.sns.api.tmg.notifications.model

/**
 * The push notification settings sent and received: the global setting and the per-sender ones.
 */
data class TmgPushNotificationsSettingsBody(
    val source: String?,
    val global: TmgPushNotificationsGlobalSetting,
    val user: List<TmgPushNotificationsUserSetting>
) {
    val globalSetting: TmgPushNotificationsGlobalSetting
        get() = global

    val items: List<TmgPushNotificationsUserSetting>
        get() = user
}
