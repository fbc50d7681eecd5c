/*
 * Retrofit calls that read and replace the push notification settings of one sender named in the
 * path; both calls exchange the same settings body.
 */
package io.wondrous.sns.api.tmg.notifications

import io.reactivex.Single
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsSettingsBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgNotificationsApi {

    @GET("notifications/settings/{sender}")
    fun getPushNotificationSettings(@Path("sender") sender: String): Single<TmgPushNotificationsSettingsBody>

    /**
     * Sends the whole body, global and per-sender settings, and emits the settings the service
     * answers with.
     */
    @PUT("notifications/settings/{sender}")
    fun updatePushNotificationSettings(
        @Path("sender") sender: String,
        @Body body: TmgPushNotificationsSettingsBody
    ): Single<TmgPushNotificationsSettingsBody>
}
