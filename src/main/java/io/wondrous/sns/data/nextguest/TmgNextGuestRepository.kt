/*
 * Implements the next-guest repository over the TMG next-guest API. Each game action makes one API
 * call, with a request object built from the arguments, and reduces the response to the field
 * callers need. Feature status is read from the broadcast's metadata through the metadata API,
 * which picks the first next-guest feature. Live changes are filtered out of the metadata
 * repository's public and private broadcast streams. Only nextContestant maps an HTTP error to a
 * domain exception; any other failure reaches the caller unchanged.
 */
package io.wondrous.sns.data.nextguest

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi
import io.wondrous.sns.api.tmg.nextguest.request.TmgJoinNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgStartNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgUpdateNextGuestRequest
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.NextGuestRepository
import io.wondrous.sns.data.exception.nextdate.NextDateNoNextContestantException
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import retrofit2.HttpException
import sns.option.Option

/**
 * The next-guest game on the TMG next-guest api; the game's state comes with the broadcast's
 * metadata and its changes with the broadcast's realtime messages.
 */
class TmgNextGuestRepository(
    private val api: TmgNextGuestApi,
    private val metadataRepository: MetadataRepository,
    private val metadataApi: TmgMetadataApi,
    private val converter: TmgConverter
) : NextGuestRepository {

    /**
     * Emits one item per metadata fetch: the first next-guest feature among the broadcast's
     * features, converted, or an empty option when the list holds none.
     */
    override fun featureStatus(broadcastId: String): Observable<Option<SnsNextGuestFeature>> =
        metadataApi.getBroadcastMetadata(broadcastId)
            .map { response ->
                Option.fromNullable(response.features.filterIsInstance<TmgSnsNextGuestFeature>().firstOrNull()
                    ?.let { converter.convertToSnsNextGuestFeature(it) })
            }
            .toObservable()

    /**
     * Asks the game API directly for this user's view of the game; a null conversion result yields
     * an empty option.
     */
    override fun gameStatus(broadcastId: String, userId: String): Single<Option<SnsNextGuestFeature>> =
        api.getGameStatus(broadcastId, userId).map { Option.fromNullable(converter.convertToSnsNextGuestFeature(it)) }

    /**
     * Null round time or repeat setting go into the request as null; the result is the new game's
     * id.
     */
    override fun startGame(broadcastId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Single<String> =
        api.startGame(TmgStartNextGuestRequest(broadcastId, roundTime, allowRepeats?.apiValue)).map { it.gameId }

    /**
     * Takes the same nullable options as startGame, but addresses the game by gameId instead of by
     * broadcast.
     */
    override fun updateGame(gameId: String, roundTime: Int?, allowRepeats: NextGuestAllowRepeats?): Completable =
        api.updateGame(gameId, TmgUpdateNextGuestRequest(roundTime, allowRepeats?.apiValue))

    /**
     * Ends the game by broadcast id, using the next-date end request type.
     */
    override fun endGame(broadcastId: String): Completable = api.endGame(TmgEndNextDateRequest(broadcastId))

    /**
     * The result is the caller's position in the queue, as the server reports it.
     */
    override fun joinToGuestQueue(gameId: String, streamClientId: String): Single<Int> =
        api.joinToQueue(TmgJoinNextGuestRequest(gameId, streamClientId)).map { it.positionInQueue }

    override fun leaveQueue(gameId: String): Completable = api.leaveQueue(TmgLeaveNextDateRequest(gameId))

    /**
     * A missing queue count is read as 0. An HTTP 404 becomes NextDateNoNextContestantException,
     * so callers can tell an empty queue from other failures, which pass through unchanged.
     */
    override fun nextContestant(reason: NextDateContestantEndReason): Single<SnsNextDateContestantInfo> =
        api.next(TmgNextContestantRequest(reason.value))
            .map { SnsNextDateContestantInfo(it.userNetworkId, it.streamClientId, it.queueCount ?: 0) }
            // 404: no one is left in the queue to bring on
            .onErrorResumeNext { e: Throwable ->
                Single.error(if (e is HttpException && e.code() == 404) NextDateNoNextContestantException() else e)
            }

    /**
     * The request takes the broadcast id last, unlike this method's parameters.
     */
    override fun reportContestant(
        broadcastId: String,
        reportedUserId: String,
        chatParticipantId: String,
        streamClientId: String
    ): Completable =
        api.reportContestant(TmgReportContestantRequest(reportedUserId, chatParticipantId, streamClientId, broadcastId))

    override fun clientStatus(broadcastId: String): Single<NextGuestClientStatus> =
        api.clientStatus(broadcastId).map {
            // Missing participation and favourite flags are read as false; the queue number passes
            // through unconverted.
            NextGuestClientStatus(it.wasParticipant ?: false, it.isFavorited ?: false, it.numberInQueue)
        }

    override fun acceptRound(broadcastId: String, gameId: String): Completable =
        api.acceptRound(TmgAcceptRoundNextDateRequest(broadcastId, gameId))

    /**
     * Keeps only next-guest messages from the broadcast's public metadata stream and drops every
     * other message type.
     */
    override fun nextGuestMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage> =
        metadataRepository.broadcastMetadata(broadcastId).ofType(NextGuestRealtimeMessage::class.java)

    /**
     * Applies the same filter to the broadcast's private metadata stream.
     */
    override fun nextGuestPrivateMessages(broadcastId: String): Flowable<NextGuestRealtimeMessage> =
        metadataRepository.privateBroadcastMetadata(broadcastId).ofType(NextGuestRealtimeMessage::class.java)
}
