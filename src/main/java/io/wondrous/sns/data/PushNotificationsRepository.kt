/*
 * Reads and updates push notification settings for a given sender control. Both calls return the
 * settings data as a Single.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUpdateSource
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting

interface PushNotificationsRepository {
    fun getPushNotificationSettings(sender: PushNotificationsSenderControl): Single<PushNotificationsSettingsData>

    /**
     * Sends the per-item settings, a global on/off flag and the update source in one call.
     */
    fun updatePushNotificationSettings(sender: PushNotificationsSenderControl, items: List<PushNotificationsUserSetting>, globalEnabled: Boolean, source: PushNotificationsUpdateSource): Single<PushNotificationsSettingsData>
}
