/*
 * Pairs push notification settings with a streamer profile and changes neither. The result matches
 * the pair input that the notification control combiner expects.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData

class CombinePushSettingsWithProfile : (PushNotificationsSettingsData, StreamerProfile) -> Pair<PushNotificationsSettingsData, StreamerProfile> {
    override fun invoke(t1: PushNotificationsSettingsData, t2: StreamerProfile) =
            t1 to t2
}
