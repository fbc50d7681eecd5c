package io.wondrous.sns.streamerprofile.notifications

import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData

/**
 * The push settings, the streamer's profile and the icon data the profile's notification control
 * is set up from.
 */
data class ProfileNotificationControlSettingsData(
    val settings: PushNotificationsSettingsData,
    val profile: StreamerProfile,
    val iconData: FavoritesNotificationsIconData
)
