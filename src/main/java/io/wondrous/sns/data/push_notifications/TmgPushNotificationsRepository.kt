/*
 * Reads and updates a sender's push-notification settings through the notifications API,
 * identifying the sender by senderName. Each response body is turned into settings data by the
 * shared converter. Subscription moves onto the IO scheduler, so callers may subscribe from any
 * thread.
 */
package io.wondrous.sns.data.push_notifications

import io.reactivex.Single
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi
import io.wondrous.sns.data.PushNotificationsRepository
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUpdateSource
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
import io.wondrous.sns.data.tmg.converter.TmgConverter

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgPushNotificationsRepository @Inject constructor(
        private val notificationsApi: TmgNotificationsApi,
        private val converter: TmgConverter
) : PushNotificationsRepository {

    override fun getPushNotificationSettings(sender: PushNotificationsSenderControl): Single<PushNotificationsSettingsData> {
        return notificationsApi.getPushNotificationSettings(sender.senderName)
                .map { converter.convertPushNotificationsSettingsBody(it) }
                .onErrorResumeNext { Single.error(it) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun updatePushNotificationSettings(
            sender: PushNotificationsSenderControl,
            items: List<PushNotificationsUserSetting>,
            globalEnabled: Boolean,
            source: PushNotificationsUpdateSource
    ): Single<PushNotificationsSettingsData> {
        // The converter builds the request body from the sender, global flag, items and source as
        // soon as this method runs, not on subscription, so its exceptions reach the caller
        // directly. The returned settings come from the server response, not from these inputs.
        return notificationsApi.updatePushNotificationSettings(sender.senderName, converter.convertToPushNotificationsSettingsBody(sender, globalEnabled, items, source))
                .map { converter.convertPushNotificationsSettingsBody(it) }
                .onErrorResumeNext { Single.error(it) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

}
