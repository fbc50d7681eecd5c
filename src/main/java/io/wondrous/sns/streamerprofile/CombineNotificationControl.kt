/*
 * Builds the profile's notification control settings from a pair of settings and profile plus the
 * favorites icon data. The pair's order matters: its first element is passed as the push settings
 * and its second as the profile, followed by the icon data.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.streamerprofile.notifications.FavoritesNotificationsIconData
import io.wondrous.sns.streamerprofile.notifications.ProfileNotificationControlSettingsData

class CombineNotificationControl : (Pair<PushNotificationsSettingsData, StreamerProfile>, FavoritesNotificationsIconData) -> ProfileNotificationControlSettingsData {
    override fun invoke(
        t1: Pair<PushNotificationsSettingsData, StreamerProfile>,
        t2: FavoritesNotificationsIconData
    ) = ProfileNotificationControlSettingsData(t1.first, t1.second, t2)
}
