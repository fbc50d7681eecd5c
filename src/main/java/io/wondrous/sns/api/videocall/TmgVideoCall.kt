/*
 * Declares the Retrofit service for video calls, covering placing and updating a call, the call
 * gift catalog and gift orders, reports, call settings, and joining or leaving a call's session.
 * Each method returns an RxJava Single or Completable that sends its request when subscribed.
 * Retrofit resolves a path that begins with a slash from the host root, which replaces any path in
 * the base URL. Paths without a leading slash are appended to the base URL instead.
 */
package io.wondrous.sns.api.videocall

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.wondrous.sns.api.tmg.videocall.request.IncomingVideoCallRequest
import io.wondrous.sns.api.tmg.videocall.request.SendVideoCallGiftRequest
import io.wondrous.sns.api.tmg.videocall.request.StartCallRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallSettingsRequest
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallSettingsResponse
import io.wondrous.sns.api.tmg.videochat.request.ReportRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgVideoCall {

    /**
     * The trailing slash is kept in the request URL, so this posts to video-call/call/ rather than
     * video-call/call.
     */
    @POST("video-call/call/")
    fun startCall(@Body request: StartCallRequest): Single<TmgVideoCallResponse>

    /**
     * This PATCHes the call named by the channel name with an IncomingVideoCallRequest body, and
     * the reply is parsed into the same response type that startCall returns.
     */
    @PATCH("/video-call/call/{channelName}")
    fun updateCall(@Path("channelName") channelName: String, @Body params: IncomingVideoCallRequest): Single<TmgVideoCallResponse>

    @GET("video-call/gifts/catalog")
    fun getGifts(): Single<ListGiftsResponse>

    @GET("video-call/gifts/catalog/{productId}")
    fun getGift(@Path("productId") productId: String): Single<LiveGift>

    @PUT("video-call/orders/gifts/{transaction_id}")
    fun sendGift(
        @Path("transaction_id") transactionId: String,
        @Body params: SendVideoCallGiftRequest
    ): Single<SendGiftResponse>

    /**
     * It uses the same ReportRequest body as the quick-chat report but sends it to the video-call
     * path.
     */
    @POST("video-call/report")
    fun report(@Body reportRequest: ReportRequest): Completable

    /**
     * Settings are read and written at one URL.
     */
    @GET("/video-call/settings")
    fun getVideoCallSettings(): Single<TmgVideoCallSettingsResponse>

    /**
     * The write returns no body, so seeing the stored values takes another getVideoCallSettings
     * call.
     */
    @PUT("/video-call/settings")
    fun setVideoCallSettings(@Body params: VideoCallSettingsRequest): Completable

    @PUT("/video-call/session/{channelName}/me")
    fun joinCall(@Path("channelName") channelName: String): Completable

    /**
     * As in quick chat, Retrofit drops a null reason from the query string.
     */
    @DELETE("/video-call/session/{channelName}/me")
    fun leaveCall(@Path("channelName") channelName: String, @Query("reason") reason: String?): Completable
}
