/*
 * Declares the battle feature's data operations as RxJava types. Lookups return a Single, or a
 * Flowable of CursorPage for the paged list of active battles, while actions that only succeed or
 * fail return a Completable. Battles are addressed by battleId, challenges by challengeId and
 * broadcasts by broadcastId. The interface holds no state, and the companion keeps the names of
 * user settings.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.BattleAction
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.SnsBattleTopFansLeaderboardCollection
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.battles.BattleStreakDefinition
import io.wondrous.sns.data.model.battles.BattlesSettings
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.userids.TmgUserId

import sns.anim.scene.data.SnsAnimationScene

interface BattlesRepository {

    /**
     * Compile-time string names of battle user settings, so uses are inlined. They are the same
     * kind of plain string that setUserSetting takes together with its Boolean value.
     */
    companion object {
        const val USER_SETTING_ACCEPTING_CHALLENGES = "acceptingChallenges"
        const val USER_SETTING_MERGE_BATTLE_CHAT = "mergeBattleChat"
    }

    @CheckResult
    fun getActivesBattles(cursor: String?, vararg tags: String) : Flowable<CursorPage<SnsBattle>>

    fun getBattleForBroadcast(broadcastId: String) : Single<SnsBattle>

    fun getUserSettings(userId: String?) : Single<BattlesSettings>

    fun setUserSetting(setting: String, value: Boolean) : Completable

    fun skipBattle(battleId: String) : Single<BattleSkipResponse>

    fun getTrendingTags(): Single<List<SnsTag>>

    fun getSuggestedTags(): Single<List<SnsTag>>

    fun takeChallengeAction(challengeId: String, action: BattleAction, broadcastId: String, streamClientId: Int): Completable

    /**
     * trackingInfo defaults to null here. Kotlin forbids overriding functions from restating a
     * default, so every implementation receives null when a caller omits it.
     */
    fun voteForBattler(battleId: String, productId: String, battlerId: String, purchaseValue: CurrencyAmount, trackingInfo: ProductTrackingInfo? = null): Completable

    /**
     * Emits a String on success. duration is optional and defaults to null, while streamClientId
     * must be given.
     */
    fun createBattle(broadcastId: String, streamClientId: Int, opponentId: String, tag: String, duration: Int? = null): Single<String>

    fun getBattleTopFansList(broadcastId: String, battleId: String, limit: Int? = null, cursor: String? = null) : Single<SnsBattleTopFansLeaderboardCollection>

    fun createMatchMakingRequest(tag: String, streamClientId: Int) : Completable

    fun cancelMatchMakingRequest(): Completable

    fun declineRematch(battleId: String): Completable

    fun acceptRematch(battleId: String): Completable

    fun cancelBattleChallenge(challengeId: String): Completable

    fun cancelAllBattleChallenges(): Completable

    fun getOpponents(type: String?, searchQuery: String?): Single<List<SnsUserDetails>>

    /**
     * Takes streamClientId as a String, whereas takeChallengeAction, createBattle and
     * createMatchMakingRequest take it as an Int, so a caller holding the Int form must convert
     * it.
     */
    fun setBattleChallengerStreamClientId(battleId : String, streamClientId: String) : Completable

    fun getBattleStreakDefinitions() : Single<List<BattleStreakDefinition>>

    fun reportBattleStreamer(battleId: String, @TmgUserId userId: String): Completable

    fun getBattleWinsLeaderboard(period: String, cursor: String?, limit: Int?) : Single<SnsLeaderboardPaginatedCollection>

    fun getBattleEndAnimationScenes(status: BattleStatusMessage.Winner): Single<Map<String, SnsAnimationScene>>
}
