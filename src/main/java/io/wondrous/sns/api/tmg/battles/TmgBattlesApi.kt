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
import retrofit2.http.Field
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgBattlesApi {

    fun getTags(): Single<TagsResponse>

    fun getBattleForBroadcast(@Path("broadcastId") broadcastId: String): Single<TmgSnsBattle>

    fun getActiveBattles( @Query("cursor") cursor: String, @Query("tags") tags: String? ): Single<TmgBattlesSearchResponse>

    fun takeChallengeAction( @Path("challengeId") challengeId: String, @Field("action") action: String, @Field("broadcastId") broadcastId: String, @Field("streamClientId") streamClientId: Int ): Completable

    fun getUserSettings(@Path("userId") userId: String?): Single<BattlesSettingsResponse>

    fun setUserSetting(@Field("name") name: String, @Field("value") value: Boolean): Completable

    fun getGifts(@Query("sort") sort: String?, @Query("cursor") cursor: String?): Single<ListGiftsResponse>

    fun getGift(@Path("productId") productId: String): Single<LiveGift>

    fun getOpponents( @Query("type") type: String?, @Query("query") searchQuery: String? ): Single<OpponentsResponse>

    fun getBattleTopFans( @Path("broadcastId") broadcastId: String, @Path("battleId") battleId: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int? ): Single<TmgBattleTopFansResponse>

    fun cancelMatchMakingRequest(): Completable

    fun createMatchMakingRequest( @Query("tag") tag: String, @Field("streamClientId") streamClientId: Int ): Completable

    fun cancelBattleChallenge(@Path("challengeId") challengeId: String): Completable

    fun createBattle( @Path("challengeId") challengeId: String, @Field("broadcastId") broadcastId: String, @Field("streamClientId") streamClientId: Int, @Field("opponentId") opponentId: String, @Field("tag") tag: String, @Field("duration") duration: Int? ): Completable

    fun cancelAllChallenges(): Completable

    fun declineRematch(@Path("battleId") battleId: String): Completable

    fun acceptRematch(@Path("battleId") battleId: String): Completable

    fun setBattleChallengerStreamClientId( @Path("battleId") battleId: String, @Path("streamClientId") streamClientId: String ): Single<TmgChallengerStreamClientResponse>

    fun reportBattleStreamer( @Path("battleId") battleId: String, @Field("networkUserId") userId: String ): Completable

    fun getBattleWinsLeaderboard( @Path("period") period: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int? ): Single<TmgBattleWinsLeaderboardResponse>

    fun getStreakDefinitions(): Single<TmgBattleStreakDefinitionsResponse>

    fun voteForBattler(battleId: String, voteId: String, productId: String, battlerId: String): Single<TmgBattleVoteResponse>

    fun skipBattle(@Path("battleId") battleId: String): Single<TmgBattleSkipResponse>
}
