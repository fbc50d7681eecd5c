/*
 * Pairs push settings with the profile, settings first. Its body matches
 * CombinePushSettingsWithProfile, but as a singleton object it needs no instance.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData

object SettingsProfilePair : (PushNotificationsSettingsData, StreamerProfile) -> Pair<PushNotificationsSettingsData, StreamerProfile> {
    override fun invoke(settings: PushNotificationsSettingsData, profile: StreamerProfile) =
            settings to profile
}
