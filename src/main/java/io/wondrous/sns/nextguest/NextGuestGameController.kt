/*
 * Gives one facade over the next guest repository and several use cases so that callers can use
 * the generic NextGameController contract for realtime messages, feature status, queue actions,
 * game start and update, and viewer prompts. Every method hands its work to exactly one injected
 * collaborator. Only the three stream methods (realtimeMessages, privateRealtimeMessages and
 * fetchFeature) add error handling: they report the error to the socket logger and then complete
 * empty. The class keeps no mutable state, so callers decide the order of calls.
 */
package io.wondrous.sns.nextguest

import io.reactivex.Flowable
import io.reactivex.Observable
import io.wondrous.sns.NextGameController
import io.wondrous.sns.broadcast.BroadcastSocketLogger
import io.wondrous.sns.broadcast.unsupported.IncompatibleFeatureUseCase
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.nextguest.usecase.NextGuestFaceObscureUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestShowJoinTooltipUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestShowNueUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestStartUseCase
import io.wondrous.sns.nextguest.usecase.NextGuestUpdateUseCase
import sns.option.Option
import com.meetme.util.Strings.unsignedToString as fromUnsignedInt
import javax.inject.Inject

/**
 * The type arguments tie the generic controller to next guest settings, messages, an optional
 * feature, contestant info and client status.
 */
class NextGuestGameController @Inject constructor(
    private val nextGuestRepository: NextGuestRepositoryWithGameIdValidation,
    private val startGameUseCase: NextGuestStartUseCase,
    private val updateGameUseCase: NextGuestUpdateUseCase,
    private val showNueUseCase: NextGuestShowNueUseCase,
    private val incompatibleFeatureUseCase: IncompatibleFeatureUseCase,
    private val joinTooltipUseCase: NextGuestShowJoinTooltipUseCase,
    private val faceObscureUseCase: NextGuestFaceObscureUseCase,
    private val socketLogger: BroadcastSocketLogger
) : NextGameController<NextGuestHostSettings, NextGuestRealtimeMessage,
    Option<SnsNextGuestFeature>, SnsNextDateContestantInfo, NextGuestClientStatus> {

    /**
     * An error on the public message stream is logged and turned into a normal completion, so
     * subscribers never get onError, and nothing more arrives on that subscription afterwards.
     */
    override fun realtimeMessages(broadcastId: String) =
        nextGuestRepository.nextGuestMessages(broadcastId)
            .onErrorResumeNext { throwable: Throwable ->
                socketLogger.trackRealtimeError(throwable)
                // The explicit type argument makes the fallback match the Flowable element type
                // that the lambda must return.
                Flowable.empty<NextGuestRealtimeMessage>()
            }

    /**
     * The private stream uses the same log-then-complete handling, so a failure on one stream does
     * not end the other.
     */
    override fun privateRealtimeMessages(broadcastId: String) =
        nextGuestRepository.nextGuestPrivateMessages(broadcastId)
            .onErrorResumeNext { throwable: Throwable ->
                socketLogger.trackRealtimeError(throwable)
                Flowable.empty<NextGuestRealtimeMessage>()
            }

    /**
     * The fallback here is an Observable because featureStatus returns one, and an error emits no
     * Option at all, which differs from emitting an empty Option.
     */
    override fun fetchFeature(broadcastId: String) =
        nextGuestRepository.featureStatus(broadcastId)
            .onErrorResumeNext { throwable: Throwable ->
                socketLogger.trackRealtimeError(throwable)
                Observable.empty<Option<SnsNextGuestFeature>>()
            }

    /**
     * The Int client id goes through fromUnsignedInt because the repository takes the id as a
     * string.
     */
    override fun joinQueue(gameId: String, streamClientId: Int) = nextGuestRepository
        .joinToGuestQueue(gameId, fromUnsignedInt(streamClientId))

    override fun endGame(broadcastId: String) = nextGuestRepository.endGame(broadcastId)

    override fun leaveQueue(gameId: String) = nextGuestRepository.leaveQueue(gameId)

    override fun nextContestant(reason: NextDateContestantEndReason) =
        nextGuestRepository.nextContestant(reason)

    override fun acceptRound(broadcastId: String, gameId: String) =
        nextGuestRepository.acceptRound(broadcastId, gameId)

    /**
     * The use case, not the repository, starts the game, and the String result is passed through
     * unchanged.
     */
    override fun startGame(broadcastId: String): Observable<String> =
        startGameUseCase.execute(broadcastId)

    /**
     * Success or failure of the settings update arrives as a Result that wraps a Boolean.
     */
    override fun updateGame(
        gameId: String,
        newSettingsData: NextGuestHostSettings
    ): Observable<Result<Boolean>> =
        updateGameUseCase.execute(gameId, newSettingsData)

    override fun needShowNueDialog(): Observable<Boolean> = showNueUseCase.execute()

    override fun incompatibleFeatureType(featureType: String): Observable<Int> =
        incompatibleFeatureUseCase.execute(featureType)

    override fun needShowJoinBtnTooltip(): Observable<Boolean> =
        joinTooltipUseCase.needShowJoinBtnTooltip()

    override fun needApplyFaceObscure(): Observable<Int> =
        faceObscureUseCase.execute()

    override fun gameStatus(
        broadcastId: String,
        @TmgUserId userId: String
    ) =
        nextGuestRepository.gameStatus(broadcastId, userId)

    override fun clientStatus(broadcastId: String) =
        nextGuestRepository.clientStatus(broadcastId)
}
