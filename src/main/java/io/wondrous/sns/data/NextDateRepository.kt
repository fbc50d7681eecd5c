/*
 * Declares the date game and date night operations. A game is started and ended by broadcastId and
 * updated by gameId. Contestants join or leave a queue by gameId, and the host moves to the next
 * contestant with a reason string. Date lists are paged by a load size and an optional cursor.
 * Most calls return a Single with data or a Completable that only succeeds or fails, and only
 * getGameStatus is marked @CheckResult.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.SnsDateNightDatesPage
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.SnsNextDateClientStatus
import io.wondrous.sns.data.model.SnsNextDateDatesPage
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateStartGame
import io.wondrous.sns.data.model.userids.TmgUserId

interface NextDateRepository {

    @CheckResult
    fun getGameStatus(
        broadcastId: String,
        @TmgUserId userId: String
    ): Single<SnsNextDateFeature>

    /**
     * startGame and updateGame take the same five settings in the same order, and roundTime is the
     * only nullable one. startGame is keyed by broadcastId and returns data, while updateGame is
     * keyed by gameId and only completes.
     */
    fun startGame(
        broadcastId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String,
        roundTime: Int?,
        isBlindDateEnabled: Boolean
    ): Single<SnsNextDateStartGame>

    fun updateGame(
        gameId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String,
        roundTime: Int?,
        isBlindDateEnabled: Boolean
    ): Completable

    fun endGame(broadcastId: String): Completable

    /**
     * cursor defaults to null, as in getDateNightDates, so the first page can be requested without
     * one.
     */
    fun getDates(loadSize: Int, cursor: String? = null): Single<SnsNextDateDatesPage>

    fun acceptDate(@TmgUserId participantId: String): Single<SnsNextDateAcceptedDate>

    /**
     * blindModeActivated is a nullable Boolean, so callers may leave the mode unstated, unlike the
     * non-null blind flag in startGame.
     */
    fun joinToDateQueue(
        gameId: String,
        streamClientId: String,
        blindModeActivated: Boolean?
    ): Single<SnsNextDateQueueInfo>

    fun leaveDateQueue(
        gameId: String
    ): Completable

    /**
     * Takes the reason as a plain String.
     */
    fun nextContestant(reason: String): Single<SnsNextDateContestantInfo>

    fun reportContestant(
        broadcastId: String,
        @TmgUserId reportedUserId: String,
        chatParticipantId: String,
        streamClientId: String
    ): Completable

    fun deleteDate(userId: String): Completable

    /** Whether date night is on now, and when it starts or ends. */
    fun dateNightStatus(): Single<SnsDateNightEventStatus>

    /** Moves the user ahead in the broadcast's queue; emits the new position. */
    fun skipLine(broadcastId: String): Single<Int>

    fun clientStatus(broadcastId: String): Single<SnsNextDateClientStatus>

    fun acceptRound(broadcastId: String, gameId: String): Completable

    /**
     * votes is an Int count sent with the broadcast and the broadcaster's user ID.
     */
    fun loveometerVote(
        votes: Int,
        broadcastId: String,
        @TmgUserId broadcasterId: String
    ): Completable

    fun notifyBlurEnded(broadcastId: String): Completable

    fun getDateNightDates(loadSize: Int, cursor: String? = null): Single<SnsDateNightDatesPage>

    fun getDateNightGiftCards(): Single<SnsDateNightGiftCards>

    /** Checks once that the user may claim a date night date. */
    fun preClaim(): Completable

    /** The pre-claim again after the face verification, retried while the verification settles. */
    fun postVerificationPreClaim(): Completable

    /**
     * The card is sent to the partner identified by partnerUserNetworkId, with an email string
     * passed along in the same call.
     */
    fun sendDateNightGiftCard(cardId: String, partnerUserNetworkId: String, email: String): Completable

    fun dateNightHandshake(partnerUserNetworkId: String): Completable

}
