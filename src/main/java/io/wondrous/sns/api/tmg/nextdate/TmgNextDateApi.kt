/*
 * Declares the next-date game's HTTP calls as a Retrofit interface. Each method maps to one path
 * under "next-date/" and either sends a request object as the JSON body or fills path and query
 * parameters. It returns a Single of the parsed reply, or a Completable when only success matters.
 * Nothing is sent until the result is subscribed to. The interface keeps no state and imposes no
 * call order.
 */
package io.wondrous.sns.api.tmg.nextdate

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptDateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgBlurEndRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightHandshakeRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightSendGiftRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgJoinNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLoveometerRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgSkipLineNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgStartNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgUpdateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightDatesResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightGiftCardsResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgNextContestantResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgNextDateAcceptDateResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgNextDateClientStatusResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgNextDateDatesResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgNextDateGameStatusResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgNextDateQueueResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgSkipLineResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgStartNextDateResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so they resolve against the base URL of the Retrofit instance
 * that builds this interface.
 */
interface TmgNextDateApi {

    /**
     * Accepts the participant as a date; the reply carries both sides' photos and, when present,
     * the Date Night state.
     */
    @POST("next-date/dates")
    fun acceptDate(@Body request: TmgAcceptDateNextDateRequest): Single<TmgNextDateAcceptDateResponse>

    /**
     * Completes on a successful reply; any body is ignored.
     */
    @POST("next-date/rounds")
    fun acceptRound(@Body request: TmgAcceptRoundNextDateRequest): Completable

    /**
     * No user id is sent here: the path ends in "me".
     */
    @GET("next-date/broadcasts/{broadcastId}/me")
    fun clientStatus(@Path("broadcastId") broadcastId: String): Single<TmgNextDateClientStatusResponse>

    /**
     * Sends the handshake body and expects no reply data.
     */
    @POST("next-date/date-night/handshake")
    fun dateNightHandshake(@Body request: TmgDateNightHandshakeRequest): Completable

    /**
     * Takes no parameters at all.
     */
    @GET("next-date/date-night/status")
    fun getDateNightStatus(): Single<TmgDateNightStatusResponse>

    /**
     * The user id goes into the path rather than into a body.
     */
    @DELETE("next-date/dates/{userId}")
    fun deleteDate(@Path("userId") userId: String): Completable

    /**
     * The game to end is named by broadcastId in the body.
     */
    @POST("next-date/games/end")
    fun endGame(@Body request: TmgEndNextDateRequest): Completable

    /**
     * Paged: pass a null cursor for the first page, since Retrofit leaves a null query value out
     * of the URL.
     */
    @GET("next-date/date-night/dates")
    fun getDateNightDates(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgDateNightDatesResponse>

    @GET("next-date/date-night/gift-cards")
    fun getDateNightGiftCards(): Single<TmgDateNightGiftCardsResponse>

    /**
     * Same paging as the date night dates; the next page's cursor comes back in the reply's
     * metadata.
     */
    @GET("next-date/dates")
    fun getDates(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgNextDateDatesResponse>

    /**
     * With broadcast b1 and user u1 this requests next-date/broadcasts/b1?userId=u1.
     */
    @GET("next-date/broadcasts/{broadcastId}")
    fun getNextDateGameStatus(
        @Path("broadcastId") broadcastId: String,
        @Query("userId") userId: String
    ): Single<TmgNextDateGameStatusResponse>

    /**
     * The reply gives the queue position and the skip-line offer.
     */
    @POST("next-date/queue")
    fun joinToDateQueue(@Body request: TmgJoinNextDateRequest): Single<TmgNextDateQueueResponse>

    /**
     * Leaves the queue of the game named by gameId.
     */
    @POST("next-date/queue/leave")
    fun leaveDateQueue(@Body request: TmgLeaveNextDateRequest): Completable

    /**
     * Sends the vote count together with the broadcast and broadcaster ids.
     */
    @POST("next-date/loveometer")
    fun loveometer(@Body request: TmgLoveometerRequest): Completable

    /**
     * The reason travels as a plain string, and the reply's queueCount may be null.
     */
    @POST("next-date/next")
    fun next(@Body request: TmgNextContestantRequest): Single<TmgNextContestantResponse>

    @POST("next-date/blur/end")
    fun notifyBlurEnded(@Body request: TmgBlurEndRequest): Completable

    /**
     * Posts with no body and no parameters.
     */
    @POST("next-date/date-night/pre-claim")
    fun preClaim(): Completable

    @POST("next-date/reports")
    fun reportContestant(@Body request: TmgReportContestantRequest): Completable

    @POST("next-date/date-night/gift-cards")
    fun sendDateNightGiftCard(@Body request: TmgDateNightSendGiftRequest): Completable

    /**
     * The reply holds only the new position in the queue.
     */
    @POST("next-date/queue/skip")
    fun skipLine(@Body request: TmgSkipLineNextDateRequest): Single<TmgSkipLineResponse>

    /**
     * The reply carries the gameId that updateGame takes as its path segment.
     */
    @POST("next-date/games")
    fun startGame(@Body request: TmgStartNextDateRequest): Single<TmgStartNextDateResponse>

    /**
     * The game id goes into the path and the full settings set into the body; roundTime may be
     * null.
     */
    @PUT("next-date/games/{gameId}")
    fun updateGame(
        @Path("gameId") gameId: String,
        @Body request: TmgUpdateNextDateRequest
    ): Completable
}
