/*
 * Retrofit calls for subscriptions: acknowledging streamer eligibility, the payday in a given
 * currency, one subscriber of a streamer, pages of subscribers, reading and patching the user's
 * settings, a streamer's about data and the user's own subscriptions.
 */
package io.wondrous.sns.api.tmg.subscriptions

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.subscriptions.model.TmgPayday
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriberPublic
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsAbout
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsSubscribersResponse
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsSubscriptionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgSubscriptionsApi {

    @POST("subscriptions/streamer/eligibility/acknowledge")
    fun acknowledgeStreamerEligibility(): Completable

    @GET("subscriptions/payday")
    fun getPayday(@Query("currency") currency: String): Single<TmgPayday>

    @GET("subscriptions/streamers/{streamerId}/subscribers/{subscriberId}")
    fun getSubscriber(
        @Path("streamerId") streamerId: String,
        @Path("subscriberId") subscriberId: String
    ): Single<TmgSubscriberPublic>

    /**
     * sortOrder goes out as the sort query, and a null cursor is left out.
     */
    @GET("subscriptions/subscribers")
    fun getSubscribers(
        @Query("limit") limit: Int,
        @Query("sort") sortOrder: String,
        @Query("cursor") cursor: String?
    ): Single<TmgSubsSubscribersResponse>

    /**
     * Answers with the settings after the patch, so the caller need not call settings() again.
     */
    @PATCH("subscriptions/settings")
    fun patchSettings(@Body patch: TmgSubsSettingsPatch): Single<TmgSubsCurrentUserSettings>

    @GET("subscriptions/settings")
    fun settings(): Single<TmgSubsCurrentUserSettings>

    /**
     * Overloads settings(), but reads another streamer's about data rather than the user's own
     * settings.
     */
    @GET("subscriptions/streamers/{userId}/about")
    fun settings(@Path("userId") userId: String): Single<TmgSubsAbout>

    @GET("subscriptions")
    fun subscriptions(): Single<TmgSubsSubscriptionsResponse>
}
