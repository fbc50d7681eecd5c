/*
 * Retrofit endpoints for streamer battles: tags and settings, searching active battles, challenges
 * and matchmaking, rematches, top fans, leaderboards, streaks, voting and skipping. Methods
 * returning Completable signal only success or failure and read no body. Retrofit leaves out query
 * and form parameters that are null, so the optional cursors, limits, tags and durations may be
 * passed as null. A path that starts with "/" is resolved from the server's root, so any path in
 * the base url is dropped for it.
 */
package io.wondrous.sns.api.tmg.battles

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreakDefinitionsResponse
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle
import io.wondrous.sns.api.tmg.battles.response.BattlesSettingsResponse
import io.wondrous.sns.api.tmg.battles.response.OpponentsResponse
import io.wondrous.sns.api.tmg.battles.response.TagsResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattleSkipResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattleTopFansResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattleVoteResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattleWinsLeaderboardResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattlesSearchResponse
import io.wondrous.sns.api.tmg.battles.response.TmgChallengerStreamClientResponse
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgBattlesApi {

    @GET("battles/battles/tags")
    fun getTags(): Single<TagsResponse>

    @GET("battles/broadcast/{broadcastId}")
    fun getBattleForBroadcast(@Path("broadcastId") broadcastId: String): Single<TmgSnsBattle>

    /**
     * For the first page pass a null cursor, then metadata.nextCursor; tags is sent as one query
     * value and is left out when null.
     */
    @GET("battles/search/")
    fun getActiveBattles( @Query("cursor") cursor: String?, @Query("tags") tags: String? ): Single<TmgBattlesSearchResponse>

    /**
     * Answers challenge challengeId with the given action, sending broadcastId and the numeric
     * streamClientId as form fields with it.
     */
    @FormUrlEncoded
    @POST("battles/challenges/{challengeId}")
    fun takeChallengeAction( @Path("challengeId") challengeId: String, @Field("action") action: String, @Field("broadcastId") broadcastId: String, @Field("streamClientId") streamClientId: Int ): Completable

    @GET("battles/settings/{userId}")
    fun getUserSettings(@Path("userId") userId: String?): Single<BattlesSettingsResponse>

    /**
     * Each call sets one boolean setting by name, sent as the form fields name and value.
     */
    @FormUrlEncoded
    @POST("battles/settings")
    fun setUserSetting(@Field("name") name: String, @Field("value") value: Boolean): Completable

    @GET("battles/products")
    fun getGifts(@Query("sort") sort: String?, @Query("cursor") cursor: String?): Single<ListGiftsResponse>

    @GET("battles/products/{productId}")
    fun getGift(@Path("productId") productId: String): Single<LiveGift>

    /**
     * type and query narrow the opponent list; each is dropped from the url when null.
     */
    @GET("battles/opponents")
    fun getOpponents( @Query("type") type: String?, @Query("query") searchQuery: String? ): Single<OpponentsResponse>

    /**
     * Retrofit binds path values by name, so broadcastId coming first in the parameters does not
     * matter, although battleId comes first in the path.
     */
    @GET("/battles/battles/{battleId}/broadcasts/{broadcastId}/top-fans")
    fun getBattleTopFans( @Path("broadcastId") broadcastId: String, @Path("battleId") battleId: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int? ): Single<TmgBattleTopFansResponse>

    @DELETE("battles/matches")
    fun cancelMatchMakingRequest(): Completable

    /**
     * tag goes in the query string and streamClientId in the form body; cancelMatchMakingRequest
     * deletes the same resource.
     */
    @FormUrlEncoded
    @PUT("battles/matches")
    fun createMatchMakingRequest( @Query("tag") tag: String, @Field("streamClientId") streamClientId: Int ): Completable

    @DELETE("battles/challenges/{challengeId}")
    fun cancelBattleChallenge(@Path("challengeId") challengeId: String): Completable

    /**
     * A PUT of the challenge resource with form fields; a null duration is left out of the form.
     */
    @FormUrlEncoded
    @PUT("battles/challenges/{challengeId}")
    fun createBattle( @Path("challengeId") challengeId: String, @Field("broadcastId") broadcastId: String, @Field("streamClientId") streamClientId: Int, @Field("opponentId") opponentId: String, @Field("tag") tag: String, @Field("duration") duration: Int? ): Completable

    /**
     * Deletes the challenges collection as a whole, where cancelBattleChallenge deletes one
     * challenge by its id.
     */
    @DELETE("battles/challenges")
    fun cancelAllChallenges(): Completable

    /**
     * Uses the same path as acceptRematch; only the verb, DELETE or PUT, decides between declining
     * and accepting.
     */
    @DELETE("battles/rematch/{battleId}")
    fun declineRematch(@Path("battleId") battleId: String): Completable

    @PUT("battles/rematch/{battleId}")
    fun acceptRematch(@Path("battleId") battleId: String): Completable

    /**
     * Here streamClientId is text in the path, not a form number; the answer gives the channel,
     * token and expiry for streaming into the battle.
     */
    @PUT("battles/battles/{battleId}/stream-client-id/{streamClientId}")
    fun setBattleChallengerStreamClientId( @Path("battleId") battleId: String, @Path("streamClientId") streamClientId: String ): Single<TmgChallengerStreamClientResponse>

    /**
     * The reported user's id is sent in the form field networkUserId.
     */
    @FormUrlEncoded
    @PUT("/battles/reporting/{battleId}")
    fun reportBattleStreamer( @Path("battleId") battleId: String, @Field("networkUserId") userId: String ): Completable

    /**
     * period fills the path; cursor and limit are optional and are dropped when null.
     */
    @GET("/battles/leaderboards/wins/{period}")
    fun getBattleWinsLeaderboard( @Path("period") period: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int? ): Single<TmgBattleWinsLeaderboardResponse>

    @GET("/battles/streaks/definitions")
    fun getStreakDefinitions(): Single<TmgBattleStreakDefinitionsResponse>

    /**
     * Buys a vote for battlerId in the battle with product productId; the answer holds the voter's
     * balances after paying.
     */
    fun voteForBattler(battleId: String, voteId: String, productId: String, battlerId: String): Single<TmgBattleVoteResponse>

    /**
     * Deleting the battle skips it; the answer holds the streamer's used and allowed skip counts.
     */
    @DELETE("battles/battles/{battleId}")
    fun skipBattle(@Path("battleId") battleId: String): Single<TmgBattleSkipResponse>
}
