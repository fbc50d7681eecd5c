/*
 * Implements TmgBattlesApi by forwarding each call, with its arguments in the same order, to a
 * wrapped delegate TmgBattlesApi and returning the delegate's Single or Completable. The wrapper
 * makes no network calls itself, and the Retrofit annotations on each override restate the
 * delegate's endpoints. Only voteForBattler does more than forward: errors from the delegate pass
 * through errorConverter before they reach the subscriber. No state is shared between calls, so
 * the methods can be called in any order.
 */
package io.wondrous.sns.api.tmg.battles.internal

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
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
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The delegate does all the work, and errorConverter is used by voteForBattler alone, so any new
 * method that needs converted errors must wire it in the same way.
 */
class TmgBattlesWrapperApi(
    private val delegate: TmgBattlesApi,
    private val errorConverter: TmgErrorConverter
) : TmgBattlesApi {

    @GET("battles/battles/tags")
    override fun getTags(): Single<TagsResponse> = delegate.getTags()

    @GET("battles/broadcast/{broadcastId}")
    override fun getBattleForBroadcast(@Path("broadcastId") broadcastId: String): Single<TmgSnsBattle> =
        delegate.getBattleForBroadcast(broadcastId)

    @GET("battles/search/")
    override fun getActiveBattles(
        @Query("cursor") cursor: String?,
        @Query("tags") tags: String?
    ): Single<TmgBattlesSearchResponse> =
        delegate.getActiveBattles(cursor, tags)

    @FormUrlEncoded
    @POST("battles/challenges/{challengeId}")
    override fun takeChallengeAction(
        @Path("challengeId") challengeId: String,
        @Field("action") action: String,
        @Field("broadcastId") broadcastId: String,
        @Field("streamClientId") streamClientId: Int
    ): Completable = delegate.takeChallengeAction(challengeId, action, broadcastId, streamClientId)

    /**
     * The nullable userId is forwarded without a check, so whatever the delegate does with null is
     * what the caller gets.
     */
    @GET("battles/settings/{userId}")
    override fun getUserSettings(@Path("userId") userId: String?): Single<BattlesSettingsResponse> =
        delegate.getUserSettings(userId)

    @FormUrlEncoded
    @POST("battles/settings")
    override fun setUserSetting(@Field("name") name: String, @Field("value") value: Boolean): Completable =
        delegate.setUserSetting(name, value)

    /**
     * The sort and cursor values are optional paging inputs and reach the delegate untouched.
     */
    @GET("battles/products")
    override fun getGifts(@Query("sort") sort: String?, @Query("cursor") cursor: String?): Single<ListGiftsResponse> =
        delegate.getGifts(sort, cursor)

    @GET("battles/products/{productId}")
    override fun getGift(@Path("productId") productId: String): Single<LiveGift> = delegate.getGift(productId)

    @GET("battles/opponents")
    override fun getOpponents(
        @Query("type") type: String?,
        @Query("query") searchQuery: String?
    ): Single<OpponentsResponse> =
        delegate.getOpponents(type, searchQuery)

    /**
     * The parameter order is broadcastId then battleId, the reverse of their order in the path, so
     * callers must follow the parameter order, not the URL.
     */
    @GET("/battles/battles/{battleId}/broadcasts/{broadcastId}/top-fans")
    override fun getBattleTopFans(
        @Path("broadcastId") broadcastId: String,
        @Path("battleId") battleId: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int?
    ): Single<TmgBattleTopFansResponse> =
        delegate.getBattleTopFans(broadcastId, battleId, cursor, limit)

    @DELETE("battles/matches")
    override fun cancelMatchMakingRequest(): Completable = delegate.cancelMatchMakingRequest()

    /**
     * The tag goes in the query string while streamClientId goes in the form body, although both
     * belong to the same PUT.
     */
    @FormUrlEncoded
    @PUT("battles/matches")
    override fun createMatchMakingRequest(
        @Query("tag") tag: String,
        @Field("streamClientId") streamClientId: Int
    ): Completable =
        delegate.createMatchMakingRequest(tag, streamClientId)

    @DELETE("battles/challenges/{challengeId}")
    override fun cancelBattleChallenge(@Path("challengeId") challengeId: String): Completable =
        delegate.cancelBattleChallenge(challengeId)

    /**
     * Only duration is optional; the other five values are required and are forwarded in
     * declaration order.
     */
    @FormUrlEncoded
    @PUT("battles/challenges/{challengeId}")
    override fun createBattle(
        @Path("challengeId") challengeId: String,
        @Field("broadcastId") broadcastId: String,
        @Field("streamClientId") streamClientId: Int,
        @Field("opponentId") opponentId: String,
        @Field("tag") tag: String,
        @Field("duration") duration: Int?
    ): Completable = delegate.createBattle(challengeId, broadcastId, streamClientId, opponentId, tag, duration)

    @DELETE("battles/challenges")
    override fun cancelAllChallenges(): Completable = delegate.cancelAllChallenges()

    @DELETE("battles/rematch/{battleId}")
    override fun declineRematch(@Path("battleId") battleId: String): Completable = delegate.declineRematch(battleId)

    @PUT("battles/rematch/{battleId}")
    override fun acceptRematch(@Path("battleId") battleId: String): Completable = delegate.acceptRematch(battleId)

    /**
     * Here streamClientId is a String path segment, while the challenge and matchmaking calls take
     * it as an Int field.
     */
    @PUT("battles/battles/{battleId}/stream-client-id/{streamClientId}")
    override fun setBattleChallengerStreamClientId(
        @Path("battleId") battleId: String,
        @Path("streamClientId") streamClientId: String
    ): Single<TmgChallengerStreamClientResponse> =
        delegate.setBattleChallengerStreamClientId(battleId, streamClientId)

    /**
     * The Kotlin parameter is userId, but the form field it fills is named networkUserId.
     */
    @FormUrlEncoded
    @PUT("/battles/reporting/{battleId}")
    override fun reportBattleStreamer(
        @Path("battleId") battleId: String,
        @Field("networkUserId") userId: String
    ): Completable =
        delegate.reportBattleStreamer(battleId, userId)

    /**
     * The period is a path segment, while cursor and limit are optional query values for paging.
     */
    @GET("/battles/leaderboards/wins/{period}")
    override fun getBattleWinsLeaderboard(
        @Path("period") period: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int?
    ): Single<TmgBattleWinsLeaderboardResponse> =
        delegate.getBattleWinsLeaderboard(period, cursor, limit)

    @GET("/battles/streaks/definitions")
    override fun getStreakDefinitions(): Single<TmgBattleStreakDefinitionsResponse> =
        delegate.getStreakDefinitions()

    /**
     * This override carries no Retrofit annotation. A success passes through unchanged. On error,
     * onErrorResumeNext subscribes to the Single that the function from
     * errorConverter.resumeSingle() builds from the throwable, so the subscriber sees that
     * Single's outcome instead of the delegate's raw error.
     */
    override fun voteForBattler(battleId: String, voteId: String, productId: String, battlerId: String): Single<TmgBattleVoteResponse> =
            delegate.voteForBattler(battleId, voteId, productId, battlerId).onErrorResumeNext(errorConverter.resumeSingle())


    /**
     * This call uses DELETE yet returns a response body, unlike the other DELETE calls, which
     * complete without a value.
     */
    @DELETE("battles/battles/{battleId}")
    override fun skipBattle(@Path("battleId") battleId: String): Single<TmgBattleSkipResponse> =
        delegate.skipBattle(battleId)
}
