/*
 * Declares the next-guest calls as a Retrofit interface that reuses the next-date request types
 * and contestant reply. A change to those shared classes therefore alters the JSON of both games.
 * Joining, starting, updating and the two status calls use next-guest types of their own. There
 * are no date, date-night, loveometer, blur, skip-line or gift-card calls here.
 */
package io.wondrous.sns.api.tmg.nextguest

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextdate.response.TmgNextContestantResponse
import io.wondrous.sns.api.tmg.nextguest.request.TmgJoinNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgStartNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgUpdateNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestClientStatusResponse
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestFeatureStatusResponse
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestQueueResponse
import io.wondrous.sns.api.tmg.nextguest.response.TmgStartNextGuestResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The next-guest game: the same calls as next date's, under "next-guest/".
 */
interface TmgNextGuestApi {

    /**
     * The body is the next-date round request, with broadcastId and gameId.
     */
    @POST("next-guest/rounds")
    fun acceptRound(@Body request: TmgAcceptRoundNextDateRequest): Completable

    /**
     * Returns the status of the calling viewer; no user id is sent.
     */
    @GET("next-guest/broadcasts/{broadcastId}/me")
    fun clientStatus(@Path("broadcastId") broadcastId: String): Single<TmgNextGuestClientStatusResponse>

    /**
     * Ends the game named by broadcastId, using the next-date end request.
     */
    @POST("next-guest/games/end")
    fun endGame(@Body request: TmgEndNextDateRequest): Completable

    /**
     * With broadcast b1 and user u1 this requests next-guest/broadcasts/b1?userId=u1.
     */
    @GET("next-guest/broadcasts/{broadcastId}")
    fun getGameStatus(
        @Path("broadcastId") broadcastId: String,
        @Query("userId") userId: String
    ): Single<TmgNextGuestFeatureStatusResponse>

    /**
     * Uses its own join request type, and the reply gives the queue place.
     */
    @POST("next-guest/queue")
    fun joinToQueue(@Body request: TmgJoinNextGuestRequest): Single<TmgNextGuestQueueResponse>

    /**
     * Leaves by gameId through the next-date leave request.
     */
    @POST("next-guest/queue/leave")
    fun leaveQueue(@Body request: TmgLeaveNextDateRequest): Completable

    /**
     * Returns the same reply as next date: userNetworkId, streamClientId and a nullable
     * queueCount.
     */
    @POST("next-guest/next")
    fun next(@Body request: TmgNextContestantRequest): Single<TmgNextContestantResponse>

    /**
     * The report body carries the same four ids as in next date.
     */
    @POST("next-guest/reports")
    fun reportContestant(@Body request: TmgReportContestantRequest): Completable

    /**
     * Both the start request and its reply are next-guest's own types.
     */
    @POST("next-guest/games")
    fun startGame(@Body request: TmgStartNextGuestRequest): Single<TmgStartNextGuestResponse>

    /**
     * The game id goes into the path and the settings into the body.
     */
    @PUT("next-guest/games/{gameId}")
    fun updateGame(
        @Path("gameId") gameId: String,
        @Body request: TmgUpdateNextGuestRequest
    ): Completable
}
