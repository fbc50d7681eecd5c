/*
 * Retrofit interface over the video-call endpoints. A call is addressed by its channel name:
 * startCall creates it, getCall and updateCall read and change it, and joinCall and leaveCall act
 * on its participants resource. The opt-out, report and settings requests take no channel.
 * Requests that answer with call data return a Single; the rest return a Completable that only
 * signals success or failure.
 */
package io.wondrous.sns.api.tmg.videocall

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.videocall.request.IncomingVideoCallRequest
import io.wondrous.sns.api.tmg.videocall.request.ReportRequest
import io.wondrous.sns.api.tmg.videocall.request.StartCallRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallOptOutRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallSettingsRequest
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallSettingsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgVideoCallApi {

    @GET("video-calls/calls/{channelName}")
    fun getCall(@Path("channelName") channelName: String): Single<TmgVideoCallData>

    /**
     * PATCH sends a new state, with an optional shared secret, and emits the call as it stands
     * after the change.
     */
    @PATCH("video-calls/calls/{channelName}")
    fun updateCall(
        @Path("channelName") channelName: String,
        @Body request: IncomingVideoCallRequest
    ): Single<TmgVideoCallData>

    @POST("video-calls/calls")
    fun startCall(@Body request: StartCallRequest): Single<TmgVideoCallData>

    @PUT("video-calls/calls/{channelName}/participants")
    fun joinCall(@Path("channelName") channelName: String): Completable

    @DELETE("video-calls/calls/{channelName}/participants")
    fun leaveCall(@Path("channelName") channelName: String, @Query("reason") reason: String): Completable

    @POST("video-calls/opt-out")
    fun optOut(@Body request: VideoCallOptOutRequest): Completable

    @POST("video-calls/reports")
    fun report(@Body request: ReportRequest): Completable

    /**
     * The reply names the flag acceptVideoCalls, while setVideoCallSettings sends it as
     * acceptIncomingCalls.
     */
    @GET("video-calls/settings")
    fun getVideoCallSettings(): Single<TmgVideoCallSettingsResponse>

    @PUT("video-calls/settings")
    fun setVideoCallSettings(@Body request: VideoCallSettingsRequest): Completable
}
