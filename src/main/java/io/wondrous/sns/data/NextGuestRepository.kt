package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.wondrous.sns.data.model.userids.TmgUserId

import sns.option.Option

/**
 * featureStatus and gameStatus wrap the feature in Option because RxJava 2 streams cannot emit
 * null.
 */
interface NextGuestRepository {

    /**
     * @return observable of the current app state for the specified stream
     */
    fun featureStatus(broadcastId: String): Observable<Option<SnsNextGuestFeature>>

    /**
     * @return current state of a feature for the specified stream and user
     */
    fun gameStatus(broadcastId: String, @TmgUserId userId: String): Single<Option<SnsNextGuestFeature>>

    /**
     * roundTime and allowRepeats may be null.
     */
    fun startGame(broadcastId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Single<String>
    fun updateGame(gameId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Completable
    fun endGame(broadcastId: String): Completable
    /**
     * Emits an Int, while leaveQueue only completes.
     */
    fun joinToGuestQueue(gameId: String, streamClientId: String): Single<Int>
    fun leaveQueue(gameId: String): Completable

    /**
     * reason is typed with the next-date enum NextDateContestantEndReason and returns the
     * next-date contestant model.
     */
    fun nextContestant(reason: NextDateContestantEndReason): Single<SnsNextDateContestantInfo>
    /**
     * Takes the same four ids as NextDateRepository.reportContestant.
     */
    fun reportContestant(
        broadcastId: String,
        @TmgUserId reportedUserId: String,
        chatParticipantId: String,
        streamClientId: String
    ): Completable

    /**
     * Single one-shot status. The realtime messages below are continuous Flowables instead.
     */
    fun clientStatus(broadcastId: String): Single<NextGuestClientStatus>
    fun acceptRound(broadcastId: String, gameId: String): Completable

    /**
     * @return public data for a game
     */
    fun nextGuestMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage>

    /**
     * @return potentially user-specific data for a game
     */
    fun nextGuestPrivateMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage>

}
