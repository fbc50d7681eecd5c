package io.wondrous.sns

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.rx.Result

/**
 * What a broadcast needs from a queue game (next guest and the like): its realtime messages, its
 * feature state, the queue and the rounds.
 *
 * [S] host settings, [M] realtime message, [F] feature state, [C] contestant, [CS] client status.
 */
interface NextGameController<S, M, F, C, CS> {

    fun realtimeMessages(broadcastId: String): Flowable<M>

    fun privateRealtimeMessages(broadcastId: String): Flowable<M>

    fun fetchFeature(broadcastId: String): Observable<F>

    fun joinQueue(gameId: String, streamClientId: Int): Single<Int>

    fun endGame(broadcastId: String): Completable

    fun leaveQueue(gameId: String): Completable

    fun nextContestant(reason: NextDateContestantEndReason): Single<C>

    fun acceptRound(broadcastId: String, gameId: String): Completable

    fun startGame(broadcastId: String): Observable<String>

    fun updateGame(gameId: String, newSettingsData: S): Observable<Result<Boolean>>

    fun needShowNueDialog(): Observable<Boolean>

    fun incompatibleFeatureType(featureType: String): Observable<Int>

    fun needShowJoinBtnTooltip(): Observable<Boolean>

    fun needApplyFaceObscure(): Observable<Int>

    fun gameStatus(broadcastId: String, @TmgUserId userId: String): Single<F>

    fun clientStatus(broadcastId: String): Single<CS>
}
