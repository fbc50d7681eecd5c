/*
 * Implements ChallengesRepository over two remote APIs: a realtime event stream that is parsed
 * with Gson and narrowed to challenge updates, and a REST API for creating and ending challenges.
 * Both write calls route failures through mapException, which turns chosen HTTP status codes into
 * domain exceptions and passes all other errors through unchanged. Callers can therefore branch on
 * exception type instead of on status codes.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi
import io.wondrous.sns.api.tmg.challenges.model.TmgGoal
import io.wondrous.sns.api.tmg.challenges.request.CreateChallengeRequest
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.challenges.ChallengesModerationException
import io.wondrous.sns.data.messages.TmgChallengeUpdateMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.challenges.ChallengeUpdateMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.UUID
import javax.inject.Inject
import retrofit2.HttpException

class TmgChallengesRepository @Inject constructor(
    var converter: TmgConverter,
    private var challengesApi: TmgChallengesApi,
    private val realtimeApi: TmgRealtimeApi,
    private val gson: Gson
) : ChallengesRepository {

    /**
     * Each event's message JSON is parsed into TmgRealtimeMessage and kept only when its
     * application is challenges. Messages are then grouped by type: the four challenge lifecycle
     * groups become converted ChallengeUpdateMessage values, and every other group is consumed
     * without emitting.
     */
    override fun getUserEvents(userId: String): Flowable<ChallengeUpdateMessage> {
        return realtimeApi.events("/general/user/$userId")
            .map {
                gson.fromJson(
                    it.message,
                    TmgRealtimeMessage::class.java
                )
            }
            .filter {
                it.application == "challenges"
            }
            .groupBy {
                it.type
            }
            .flatMap {
                when (it.key) {
                    MessageType.CHALLENGE_CREATED,
                    MessageType.CHALLENGE_UPDATED,
                    MessageType.CHALLENGE_CANCELED,
                    MessageType.CHALLENGE_SUCCESSFUL -> {
                        // The cast assumes Gson produced a TmgChallengeUpdateMessage for these
                        // types; any other class ends the stream with a ClassCastException.
                        it.map { container ->
                            converter.convertChallengeUpdateMessage(container as TmgChallengeUpdateMessage)
                        }
                    }
                    else -> it.ignoreElements().toFlowable()
                }
            }
            .share()
    }

    override fun createChallenge(broadcastId: String, title: String, type: String, amount: Int): Completable {
        return challengesApi.createChallenge(
            UUID.randomUUID().toString(),
            CreateChallengeRequest(
                broadcastId,
                title,
                TmgGoal(
                    type,
                    amount
                )
            )
        ).onErrorResumeNext {
            Completable.error(mapException(it))
        }
    }

    override fun endChallenge(challengesId: String): Completable {
        return challengesApi.endChallenge(challengesId)
            .onErrorResumeNext {
                Completable.error(mapException(it))
            }
    }

    /**
     * For example, a 409 becomes an SnsException about an already running challenge and a 422
     * becomes ChallengesModerationException, while a 500 or a non-HTTP error such as an
     * IOException is rethrown as it is.
     */
    private fun mapException(it: Throwable) =
        if (it is HttpException) {
            when (it.code()) {
                400 -> SnsException("Request failed with ${it.response()}")
                404 -> ApiNotFoundException("API does not exist")
                409 -> SnsException("There is already a running challenge")
                503 -> TemporarilyUnavailableException("Challenges does not exist")
                403 -> SnsException("Caller is not the streamer")
                422 -> ChallengesModerationException()
                else -> it
            }
        } else {
            it
        }
}
