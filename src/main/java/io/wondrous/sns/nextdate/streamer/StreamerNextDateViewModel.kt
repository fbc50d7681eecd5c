package io.wondrous.sns.nextdate.streamer

import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.exception.nextdate.NextDateNotAvailableException
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateStartGame
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject
import sns.option.Option

/**
 * The streamer's side of the next date game: its status, the line of contestants, rounds, dates
 * and the end of the game, each on the app's schedulers.
 */
class StreamerNextDateViewModel @Inject constructor(
    private val nextDateRepository: NextDateRepository,
    private val profileRepository: ProfileRepository,
    private val rxTransformer: RxTransformer
) : ViewModel() {

    /** The game last reported by [gameStatus]; a round is accepted in it. */
    private var gameId: String? = null

    fun gameStatus(broadcastId: String): Single<SnsNextDateFeature> =
        profileRepository.getCurrentUser()
            .flatMap { nextDateRepository.getGameStatus(broadcastId, it.objectId) }
            .doOnSuccess { gameId = it.gameData.gameId }
            .compose(rxTransformer.composeSingleSchedulers())

    /** Starts a game without filters, for all genders, with no round time and no blind date. */
    fun startGame(broadcastId: String): Single<SnsNextDateStartGame> =
        nextDateRepository.startGame(broadcastId, false, false, "all", null, false)
            .compose(rxTransformer.composeSingleSchedulers())

    /** Fails while no game status has been read. */
    fun acceptRound(broadcastId: String): Completable =
        Completable.defer {
            val game = gameId ?: return@defer Completable.error(NextDateNotAvailableException())
            nextDateRepository.acceptRound(broadcastId, game)
        }.compose(rxTransformer.completableSchedulers())

    fun nextContestant(reason: NextDateContestantEndReason): Single<SnsNextDateContestantInfo> =
        nextDateRepository.nextContestant(reason.value).compose(rxTransformer.composeSingleSchedulers())

    fun acceptDate(participantId: String): Single<SnsNextDateAcceptedDate> =
        nextDateRepository.acceptDate(participantId).compose(rxTransformer.composeSingleSchedulers())

    fun endGame(broadcastId: String): Completable =
        nextDateRepository.endGame(broadcastId)
            .doOnComplete { gameId = null }
            .compose(rxTransformer.completableSchedulers())

    fun reportContestant(broadcastId: String, reportedUserId: String, streamClientId: String): Completable =
        nextDateRepository.reportContestant(broadcastId, reportedUserId, reportedUserId, streamClientId)
            .compose(rxTransformer.completableSchedulers())

    fun notifyBlurEnded(broadcastId: String): Completable =
        nextDateRepository.notifyBlurEnded(broadcastId).compose(rxTransformer.completableSchedulers())

    companion object {
        /** A game that is not available reads as no game; any other error goes on. */
        @JvmStatic
        fun onNextDateError(throwable: Throwable): Option<SnsNextDateFeature> =
            if (throwable is NextDateNotAvailableException) Option.None else throw throwable
    }
}
