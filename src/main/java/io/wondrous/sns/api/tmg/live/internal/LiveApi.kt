/*
 * Retrofit endpoints of the live area: reading and ending broadcasts, joining and leaving as a
 * viewer, removing users and reporting, the guest broadcast flow, streaming permissions, warnings,
 * feeds, discover and streamer search. Most calls on one broadcast send the shared
 * TmgBroadcastActionRequest body, with only the fields that call needs set. Endpoints typed
 * Completable give back no body. The guest calls return the guest broadcast in its new state, and
 * its guestBroadcastId is what acceptGuest, endGuest and replaceGuest address.
 */
package io.wondrous.sns.api.tmg.live.internal

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.live.model.TmgBroadcast
import io.wondrous.sns.api.tmg.live.model.TmgBroadcastPermissions
import io.wondrous.sns.api.tmg.live.model.TmgBroadcastViewer
import io.wondrous.sns.api.tmg.live.model.TmgBroadcastViewersResponse
import io.wondrous.sns.api.tmg.live.model.TmgBroadcastsResponse
import io.wondrous.sns.api.tmg.live.model.TmgDiscoverResponse
import io.wondrous.sns.api.tmg.live.model.TmgGuestBroadcast
import io.wondrous.sns.api.tmg.live.model.TmgTopFansResponse
import io.wondrous.sns.api.tmg.live.model.TmgUserWarningsResponse
import io.wondrous.sns.api.tmg.live.request.TmgBroadcastActionRequest
import io.wondrous.sns.api.tmg.live.request.TmgLiveFeedRequest
import io.wondrous.sns.api.tmg.search.response.TmgLiveBroadcastSearchResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The Retrofit service of the live area, wrapped by [io.wondrous.sns.api.tmg.live.TmgLiveApi]. */
interface LiveApi {

    @GET("live/broadcasts/{broadcastId}")
    fun getBroadcast(@Path("broadcastId") broadcastId: String): Single<TmgBroadcast>

    /**
     * The answer is a plain list, because one user may have more than one active broadcast.
     */
    @GET("live/users/{userId}/broadcasts")
    fun getActiveBroadcasts(@Path("userId") userId: String): Single<TmgBroadcastsResponse>

    /**
     * A broadcast is ended by deleting it, and the only answer is success or failure.
     */
    @DELETE("live/broadcasts/{broadcastId}")
    fun endBroadcast(@Path("broadcastId") broadcastId: String): Completable

    /**
     * Joining as a viewer is a POST to the broadcast's viewers collection; the answer is a viewer
     * entry with profile, follow and block flags.
     */
    @POST("live/broadcasts/{broadcastId}/viewers")
    fun viewBroadcast(@Path("broadcastId") broadcastId: String, @Body request: TmgBroadcastActionRequest): Single<TmgBroadcastViewer>

    /**
     * The literal path segment me removes the caller. removeUser removes a named user instead.
     */
    @DELETE("live/broadcasts/{broadcastId}/viewers/me")
    fun endViewingBroadcast(@Path("broadcastId") broadcastId: String): Completable

    /**
     * Here type is a non-null query value, so it is always sent, unlike the nullable values
     * Retrofit drops.
     */
    @DELETE("live/broadcasts/{broadcastId}/viewers/{userId}")
    fun removeUser(@Path("broadcastId") broadcastId: String, @Path("userId") userId: String, @Query("type") type: String): Completable

    /**
     * score is always sent. userIds and sort are left out of the query when null. userIds is one
     * string, so several ids have to be packed into it by the caller.
     */
    @GET("live/broadcasts/{broadcastId}/viewers")
    fun getViewers(
        @Path("broadcastId") broadcastId: String,
        @Query("score") score: String,
        @Query("userIds") userIds: String?,
        @Query("limit") limit: Int,
        @Query("sort") sort: String?
    ): Single<TmgBroadcastViewersResponse>

    /**
     * cursor is non-null, so the caller always passes one, even when asking for the first page.
     */
    @GET("live/broadcasts/{broadcastId}/top-fans")
    fun getTopFans(@Path("broadcastId") broadcastId: String, @Query("cursor") cursor: String, @Query("limit") limit: Int): Single<TmgTopFansResponse>

    /**
     * A heartbeat is a POST with the shared action body, and it completes with no answer.
     */
    @POST("live/broadcasts/{broadcastId}/heartbeats")
    fun sendHeartbeat(@Path("broadcastId") broadcastId: String, @Body request: TmgBroadcastActionRequest): Completable

    /**
     * PUT sends the hidden flag in the action body, so the same call can both hide the broadcast
     * and show it again.
     */
    @PUT("live/broadcasts/{broadcastId}/hidden")
    fun setHidden(@Path("broadcastId") broadcastId: String, @Body request: TmgBroadcastActionRequest): Completable

    @POST("live/broadcasts/{broadcastId}/reports")
    fun reportBroadcast(@Path("broadcastId") broadcastId: String, @Body request: TmgBroadcastActionRequest): Completable

    /**
     * This report is filed against the broadcaster's user id, not against a broadcast id like
     * reportBroadcast.
     */
    @POST("live/users/{broadcasterId}/chat-reports")
    fun reportChatParticipant(@Path("broadcasterId") broadcasterId: String, @Body request: TmgBroadcastActionRequest): Completable

    @POST("live/broadcasts/{broadcastId}/fan-messages")
    fun sendMessageToFans(@Path("broadcastId") broadcastId: String, @Body request: TmgBroadcastActionRequest): Completable

    /**
     * Asking to guest creates a guest broadcast. Its guestBroadcastId is then the key for
     * accepting, ending or replacing that guest.
     */
    @POST("live/broadcasts/{broadcastId}/guests")
    fun requestToGuest(@Path("broadcastId") broadcastId: String, @Body request: TmgBroadcastActionRequest): Single<TmgGuestBroadcast>

    /**
     * Returns the guest now in the broadcast, in the same shape the other guest calls return.
     */
    @GET("live/broadcasts/{broadcastId}/guests/current")
    fun getGuestBroadcaster(@Path("broadcastId") broadcastId: String): Single<TmgGuestBroadcast>

    @POST("live/guests/{guestBroadcastId}/accept")
    fun acceptGuest(@Path("guestBroadcastId") guestBroadcastId: String): Single<TmgGuestBroadcast>

    /**
     * reason is optional and is left out of the query when null. The answer is the guest broadcast
     * after it ended.
     */
    @DELETE("live/guests/{guestBroadcastId}")
    fun endGuest(@Path("guestBroadcastId") guestBroadcastId: String, @Query("reason") reason: String?): Single<TmgGuestBroadcast>

    /**
     * Swaps the guest in place, with the new guest given in the action body.
     */
    @POST("live/guests/{guestBroadcastId}/replace")
    fun replaceGuest(@Path("guestBroadcastId") guestBroadcastId: String, @Body request: TmgBroadcastActionRequest): Single<TmgGuestBroadcast>

    /**
     * appName is always sent as a query value.
     */
    @GET("live/permissions")
    fun getPermissions(@Query("appName") appName: String): Single<TmgBroadcastPermissions>

    /**
     * The request names no user.
     */
    @GET("live/warnings")
    fun getWarnings(): Single<TmgUserWarningsResponse>

    /** One page of the feed [feed] ("trending", "nearby", "following", ...). */
    @POST("live/feeds/{feed}")
    fun getFeed(
        @Path("feed") feed: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int?,
        @Body request: TmgLiveFeedRequest
    ): Single<TmgLiveBroadcastSearchResponse>

    /**
     * Takes the same feed body as getFeed but no limit. Each category in the answer carries its
     * own first page of broadcasts.
     */
    @POST("live/discover")
    fun getDiscover(@Query("cursor") cursor: String, @Body request: TmgLiveFeedRequest): Single<TmgDiscoverResponse>

    /** Live streamers whose [field] ("name" or "description") matches [query]. */
    @GET("live/search/streamers")
    fun searchStreamers(
        @Query("query") query: String,
        @Query("field") field: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): Single<TmgLiveBroadcastSearchResponse>
}
