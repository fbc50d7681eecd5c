/*
 * Implements the next-date repository on top of the TMG next-date API. Each public method builds a
 * request object from its arguments, calls the matching API endpoint and maps the response into
 * the app's Sns model types, using the injected converter and two private helpers for the shared
 * user and event-status shapes. Several calls also pass errors through a per-call mapper that
 * swaps selected HTTP status codes for domain exceptions and lets everything else through
 * unchanged. The class keeps no mutable state: only the three injected collaborators, with the
 * config repository read solely by the verification pre-claim for its retry settings.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptDateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgBlurEndRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightHandshakeRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightSendGiftRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgJoinNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLoveometerRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgSkipLineNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgStartNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgUpdateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateUser
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.nextdate.DateNightDailyCardsLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightDuplicateCardSendException
import io.wondrous.sns.data.exception.nextdate.DateNightEmailValidationException
import io.wondrous.sns.data.exception.nextdate.DateNightUserClaimLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightVerificationException
import io.wondrous.sns.data.exception.nextdate.NextDateDuplicateDateException
import io.wondrous.sns.data.exception.nextdate.NextDateGameNotFoundException
import io.wondrous.sns.data.exception.nextdate.NextDateInQueueException
import io.wondrous.sns.data.exception.nextdate.NextDateJoinQueueLimitException
import io.wondrous.sns.data.exception.nextdate.NextDateJoinUnsupportedFeatureException
import io.wondrous.sns.data.exception.nextdate.NextDateNoNextContestantException
import io.wondrous.sns.data.exception.nextdate.NextDateNotAvailableException
import io.wondrous.sns.data.exception.nextdate.NextDateOutOfVotesLimitException
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateNightDatesPage
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.model.SnsNextDateClientStatus
import io.wondrous.sns.data.model.SnsNextDateDatesPage
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateQueueInfo
import io.wondrous.sns.data.model.nextdate.SnsNextDateStartGame
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.util.RetryWhen
import io.wondrous.sns.util.extensions.orFalse
import retrofit2.HttpException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Stateless adapter; every call returns a cold Rx source, so nothing reaches the API until the
 * caller subscribes.
 */
class TmgNextDateRepository @Inject constructor(
    private val nextDateApi: TmgNextDateApi,
    private val converter: TmgConverter,
    private val configRepository: ConfigRepository
) : NextDateRepository {

    /**
     * Maps join failures by status code: 406 becomes the queue-limit exception, 409 the
     * unsupported-feature exception and 429 the already-in-queue exception. Non-HTTP errors such
     * as network failures, and any other code, are returned as they came.
     */
    private fun mapJoinGameException(e: Throwable): Throwable {
        return if (e is HttpException) {
            when (e.code()) {
                QUEUE_DEPTH_LIMIT_REACHED -> NextDateJoinQueueLimitException()
                JOIN_UNSUPPORTED_FEATURE -> NextDateJoinUnsupportedFeatureException()
                TOO_MANY_REQUESTS_EXCEPTION_CODE -> NextDateInQueueException()
                else -> e
            }
        } else e
    }

    /**
     * Shared by preClaim and postVerificationPreClaim: 406 means the weekly claim limit, 429 the
     * daily gift-card limit and 423 an unverified user. Any other error passes through unchanged.
     */
    private fun mapPreClaimException(e: Throwable): Throwable {
        return if (e is HttpException) {
            when (e.code()) {
                USER_WEEKLY_LIMIT_REACHED -> DateNightUserClaimLimitException()
                GIFT_CARDS_DAILY_LIMIT_REACHED -> DateNightDailyCardsLimitException()
                USER_IS_NOT_VERIFIED -> DateNightVerificationException()
                else -> e
            }
        } else e
    }

    /**
     * For gift-card sending, 400 means the email failed validation, 429 the daily card limit and
     * 409 a card already sent. Code 409 means something else for joining, so each call needs its
     * own mapper.
     */
    private fun mapSendGiftCardException(e: Throwable): Throwable {
        return if (e is HttpException) {
            when (e.code()) {
                EMAIL_VALIDATION_ERROR -> DateNightEmailValidationException()
                GIFT_CARDS_DAILY_LIMIT_REACHED -> DateNightDailyCardsLimitException()
                GIFT_CARD_ALREADY_SENT -> DateNightDuplicateCardSendException()
                else -> e
            }
        } else e
    }

    /**
     * For acceptDate, 429 signals the date was already accepted. Contrast the join mapper, where
     * the same code means the user is already queued.
     */
    private fun mapAcceptDateException(e: Throwable): Throwable {
        return if (e is HttpException) {
            when (e.code()) {
                TOO_MANY_REQUESTS_EXCEPTION_CODE -> NextDateDuplicateDateException()
                else -> e
            }
        } else e
    }

    /**
     * A 404 here means the queue has nobody left to bring on. The code is compared directly rather
     * than through a named constant.
     */
    private fun mapNextContestantException(e: Throwable): Throwable {
        return if (e is HttpException && e.code() == 404) {
            NextDateNoNextContestantException()
        } else e
    }

    /**
     * A 429 on a loveometer vote means the voter has used up their votes.
     */
    private fun mapLoveOmeterVoteException(e: Throwable): Throwable {
        return if (e is HttpException && e.code() == TOO_MANY_REQUESTS_EXCEPTION_CODE) {
            NextDateOutOfVotesLimitException()
        } else e
    }

    /**
     * A 402 from skip-line means the user's balance cannot cover the skip.
     */
    private fun mapSkipLineException(e: Throwable): Throwable {
        return if (e is HttpException && e.code() == INSUFFICIENT_BALANCE) {
            InsufficientBalanceException()
        } else e
    }

    /**
     * A 404 on client status means no game exists for the given broadcast.
     */
    private fun mapClientStatusException(e: Throwable): Throwable {
        return if (e is HttpException && e.code() == 404) {
            NextDateGameNotFoundException()
        } else e
    }

    /**
     * Copies the active flag and both dates across by position, with no conversion.
     */
    private fun toSnsDateNightEventStatus(status: TmgDateNightStatusResponse): SnsDateNightEventStatus {
        return SnsDateNightEventStatus(status.isActive, status.startDate, status.endDate)
    }

    /**
     * Uses the square variant of the first image as the profile photo, and leaves it null when the
     * images list is empty. Name, location and gender pass through the converter.
     */
    private fun toSnsDateUser(dateUser: TmgDateUser): SnsDateUser {
        return SnsDateUser(
            id = dateUser.networkUserId,
            fullName = converter.convertFullName(dateUser.firstName, dateUser.lastName),
            profilePhoto = dateUser.images.firstOrNull()?.square,
            age = dateUser.age,
            location = converter.convertLocation(dateUser.location),
            gender = converter.convertGender(dateUser.gender)
        )
    }

    /**
     * A missing broadcaster or participant image gives a null URL. An absent dateNight block gives
     * isDateNightUnlocked false through orFalse. A 429 is surfaced as a duplicate-date error.
     */
    override fun acceptDate(participantId: String): Single<SnsNextDateAcceptedDate> {
        return nextDateApi.acceptDate(TmgAcceptDateNextDateRequest(participantId))
            .map {
                SnsNextDateAcceptedDate(
                    participants = SnsNextDateAcceptedDateUsers(
                        broadcasterImage = it.images.broadcaster?.square,
                        contestantImage = it.images.participant?.square
                    ),
                    isDateNightUnlocked = it.dateNight?.isDateNightUnlocked.orFalse()
                )
            }
            .onErrorResumeNext { error ->
                Single.error(mapAcceptDateException(error))
            }
    }

    /**
     * No error mapping: API errors reach the caller as raw HTTP exceptions.
     */
    override fun acceptRound(broadcastId: String, gameId: String): Completable {
        return nextDateApi.acceptRound(TmgAcceptRoundNextDateRequest(
            broadcastId,
            gameId
        ))
    }


    /**
     * Skip-line data is converted by the converter. A 404 becomes a game-not-found error.
     */
    override fun clientStatus(broadcastId: String): Single<SnsNextDateClientStatus> {
        return nextDateApi.clientStatus(broadcastId)
            .map {
                SnsNextDateClientStatus(
                    it.wasParticipant,
                    it.numberInQueue,
                    converter.convertToSnsSkipLine(it.skipLine)
                )
            }
            .onErrorResumeNext {e ->
                Single.error(mapClientStatusException(e))
            }
    }

    /**
     * Plain pass-through, so errors are not mapped.
     */
    override fun dateNightHandshake(partnerUserNetworkId: String): Completable {
        return nextDateApi.dateNightHandshake(TmgDateNightHandshakeRequest(partnerUserNetworkId))
    }

    /**
     * Every failure, HTTP or not, is replaced by an SnsException whose message embeds the original
     * error's text. Callers therefore cannot tell status codes apart here.
     */
    override fun dateNightStatus(): Single<SnsDateNightEventStatus> {
        return nextDateApi.getDateNightStatus()
            .map { toSnsDateNightEventStatus(it) }
            .onErrorResumeNext { e -> Single.error(SnsException("Request failed with $e")) }
    }

    /**
     * Plain pass-through, so errors are not mapped.
     */
    override fun deleteDate(userId: String): Completable {
        return nextDateApi.deleteDate(userId)
    }

    /**
     * Plain pass-through, so errors are not mapped.
     */
    override fun endGame(broadcastId: String): Completable {
        return nextDateApi.endGame(TmgEndNextDateRequest(broadcastId))
    }

    /**
     * Builds one page of date-night dates. The response's nextCursor is handed back as nextPage;
     * the caller passes it as cursor to fetch the following page, and a null cursor asks for the
     * first page. Errors are not mapped.
     */
    override fun getDateNightDates(loadSize: Int, cursor: String?): Single<SnsDateNightDatesPage> {
        return nextDateApi.getDateNightDates(loadSize, cursor)
            .map {
                SnsDateNightDatesPage(
                    list = it.dates.map { data ->
                        SnsDateNightData(
                            createdDate = Date(data.createdDate),
                            isClaimed = data.isClaimed,
                            userInfo = toSnsDateUser(data.user)
                        )
                    },
                    nextPage = it.metadata.nextCursor
                )
            }
    }

    /**
     * The card amount is widened to Double. Both the per-card and the general disclaimer are
     * passed on unchanged.
     */
    override fun getDateNightGiftCards(): Single<SnsDateNightGiftCards> {
        return nextDateApi.getDateNightGiftCards()
            .map {
                SnsDateNightGiftCards(
                    giftCards = it.giftCards.map { giftCard ->
                        SnsDateNightGiftCard(
                            cardId = giftCard.cardId,
                            brandName = giftCard.brandName,
                            amount = giftCard.amount.toDouble(),
                            giftCardImageUrl = giftCard.giftCardImageUrl,
                            htmlDisclaimer = giftCard.htmlDisclaimer
                        )
                    },
                    generalDisclaimer = it.generalDisclaimer
                )
            }
    }

    /**
     * Works like getDateNightDates, but keeps the raw status value and exposes the cursor as
     * nextCursor. Errors are not mapped.
     */
    override fun getDates(loadSize: Int, cursor: String?): Single<SnsNextDateDatesPage> {
        return nextDateApi.getDates(loadSize, cursor)
            .map {
                SnsNextDateDatesPage(
                    dates = it.dates.map { data ->
                        SnsDateData(
                            date = Date(data.createdDate),
                            status = data.status,
                            user = toSnsDateUser(data.user)
                        )
                    },
                    nextCursor = it.metadata.nextCursor
                )
            }
    }

    /**
     * Every error is replaced with a not-available exception and the original is dropped. This
     * also holds for converter failures inside map, not only for API errors.
     */
    override fun getGameStatus(broadcastId: String, userId: String): Single<SnsNextDateFeature> {
        return nextDateApi.getNextDateGameStatus(broadcastId, userId)
            .map {
                SnsNextDateFeature(
                    converter.convertNextDateGameData(it.nextDateGame),
                    converter.convertDateNightData(it.dateNightEvent),
                    converter.convertNextDateContestantData(it.participantInfo),
                    it.queueCount,
                    "nextDate",
                    UnsupportedFeatureAction.from(it.incompatibleAction)
                )
            }
            .onErrorResumeNext { Single.error(NextDateNotAvailableException()) }
    }

    /**
     * blindModeActivated may be null and is forwarded as is. The result carries the queue position
     * and the converted skip-line data. HTTP 406, 409 and 429 become queue-specific exceptions.
     */
    override fun joinToDateQueue(
        gameId: String,
        streamClientId: String,
        blindModeActivated: Boolean?
    ): Single<SnsNextDateQueueInfo> {
        return nextDateApi.joinToDateQueue(
            TmgJoinNextDateRequest(gameId, streamClientId, blindModeActivated)
        )
            .map {
                SnsNextDateQueueInfo(it.positionInQueue, converter.convertToSnsSkipLine(it.skipLine))
            }
            .onErrorResumeNext { e -> Single.error(mapJoinGameException(e)) }
    }

    /**
     * Plain pass-through, so errors are not mapped.
     */
    override fun leaveDateQueue(gameId: String): Completable {
        return nextDateApi.leaveDateQueue(TmgLeaveNextDateRequest(gameId))
    }

    /**
     * Only 429 is translated, into the out-of-votes exception. Other failures reach the caller
     * unchanged.
     */
    override fun loveometerVote(votes: Int, broadcastId: String, broadcasterId: String): Completable {
        return nextDateApi.loveometer(TmgLoveometerRequest(votes, broadcastId, broadcasterId))
            .onErrorResumeNext { e ->
                Completable.error(mapLoveOmeterVoteException(e))
            }
    }

    /**
     * A null queueCount from the server is reported as 0. A 404 becomes the no-next-contestant
     * exception.
     */
    override fun nextContestant(reason: String): Single<SnsNextDateContestantInfo> {
        return nextDateApi.next(TmgNextContestantRequest(reason))
            .map {
                SnsNextDateContestantInfo(it.userNetworkId, it.streamClientId, it.queueCount ?: 0)
            }
            .onErrorResumeNext {
                Single.error(mapNextContestantException(it))
            }
    }

    /**
     * Plain pass-through, so errors are not mapped.
     */
    override fun notifyBlurEnded(broadcastId: String): Completable {
        return nextDateApi.notifyBlurEnded(TmgBlurEndRequest(broadcastId))
    }

    /**
     * Reads the face-verification settings from the next-date config first, so the retry count and
     * interval come from config rather than constants. The pre-claim Completable is turned into a
     * Flowable so the RetryWhen handler can be attached, then wrapped back into a Completable.
     * Non-423 errors are not retried.
     */
    override fun postVerificationPreClaim(): Completable {
        return configRepository.nextDateConfig
            .map {
                it.dateNightConfig.faceVerification
            }
            .flatMapCompletable { faceVerification ->
                // Retries the pre-claim while the user is not verified yet (HTTP 423)
                Completable.fromPublisher(
                    nextDateApi.preClaim().toFlowable<Any>()
                        .retryWhen(
                            RetryWhen.retryIf { err -> err is HttpException && err.code() == USER_IS_NOT_VERIFIED }
                                .run {
                                    // Each retry waits the fixed interval: with
                                    // checkIntervalInMillis 2000, for example, there is a
                                    // two-second pause before every new attempt.
                                    maxRetries = faceVerification.repeatCount
                                    withFixedDelay(faceVerification.checkIntervalInMillis, TimeUnit.MILLISECONDS)
                                    // build() is the last expression of the run block, so its
                                    // result is what retryWhen receives.
                                    build()
                                }
                        )
                )
                    .onErrorResumeNext { e ->
                        Completable.error(mapPreClaimException(e))
                    }
                }
    }

    /**
     * A single attempt with no retry, using the same error mapping as the verification variant.
     */
    override fun preClaim(): Completable {
        return nextDateApi.preClaim().onErrorResumeNext {
            Completable.error(mapPreClaimException(it))
        }
    }

    /**
     * The request takes broadcastId last, after the reported user, chat participant and stream
     * client ids, unlike this method's parameter order.
     */
    override fun reportContestant(
        broadcastId: String,
        reportedUserId: String,
        chatParticipantId: String,
        streamClientId: String
    ): Completable {
        return nextDateApi.reportContestant(
            TmgReportContestantRequest(
                reportedUserId,
                chatParticipantId,
                streamClientId,
                broadcastId
            )
        )
    }

    /**
     * The request orders its fields as card, email, partner, while this method takes card,
     * partner, email. Keep the two orders in mind when editing either.
     */
    override fun sendDateNightGiftCard(cardId: String, partnerUserNetworkId: String, email: String): Completable {
        return nextDateApi.sendDateNightGiftCard(TmgDateNightSendGiftRequest(cardId, email, partnerUserNetworkId))
            .onErrorResumeNext { e ->
                Completable.error(mapSendGiftCardException(e))
            }
    }

    /**
     * Returns only the new queue position from the response. A 402 becomes an insufficient-balance
     * exception.
     */
    override fun skipLine(broadcastId: String): Single<Int> {
        return nextDateApi.skipLine(TmgSkipLineNextDateRequest(broadcastId))
            .map { it.positionInQueue }
            .onErrorResumeNext {
                Single.error(mapSkipLineException(it))
            }
    }

    /**
     * The date-night status is optional in the response; when it is absent the result holds null.
     * Errors are not mapped.
     */
    override fun startGame(
        broadcastId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String,
        roundTime: Int?,
        isBlindDateEnabled: Boolean
    ): Single<SnsNextDateStartGame> {
        return nextDateApi.startGame(
            TmgStartNextDateRequest(
                broadcastId,
                ageFilterEnabled,
                locationFilterEnabled,
                gender,
                roundTime,
                isBlindDateEnabled
            )
        )
            .map {
                // Wraps the new game id together with the optional date-night status.
                SnsNextDateStartGame(it.gameId, it.dateNight?.let { status ->
                    toSnsDateNightEventStatus(status)
                })
            }
    }

    /**
     * gameId is passed to the API apart from the request object, which carries only the game
     * settings. Errors are not mapped.
     */
    override fun updateGame(
        gameId: String,
        ageFilterEnabled: Boolean,
        locationFilterEnabled: Boolean,
        gender: String,
        roundTime: Int?,
        isBlindDateEnabled: Boolean
    ): Completable {
        return nextDateApi.updateGame(
            gameId,
            TmgUpdateNextDateRequest(
                ageFilterEnabled,
                locationFilterEnabled,
                gender,
                roundTime,
                isBlindDateEnabled
            )
        )
    }

    /**
     * Status codes reused with different meanings: 429, 406 and 409 each appear under two names.
     * The meaning a caller sees depends only on which mapper handles the error. Code 404 has no
     * constant and is checked as a literal.
     */
    companion object {
        const val TOO_MANY_REQUESTS_EXCEPTION_CODE = 429
        const val QUEUE_DEPTH_LIMIT_REACHED = 406
        const val JOIN_UNSUPPORTED_FEATURE = 409
        const val USER_WEEKLY_LIMIT_REACHED = 406
        const val GIFT_CARDS_DAILY_LIMIT_REACHED = 429
        const val USER_IS_NOT_VERIFIED = 423
        const val EMAIL_VALIDATION_ERROR = 400
        const val GIFT_CARD_ALREADY_SENT = 409
        const val INSUFFICIENT_BALANCE = 402
    }
}
