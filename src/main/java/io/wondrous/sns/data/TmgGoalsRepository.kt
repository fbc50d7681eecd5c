/*
 * Runs goal operations against the goals API, rewriting HTTP failures as domain exceptions, and
 * provides a per-user realtime feed of goal updates. createGoal and endGoal wrap the API's
 * Completables and pass any error through mapException. getUserEvents subscribes to a user topic
 * and sends its events through flatMapGoalsRealtime, which decodes, filters, groups by message
 * type and maps them.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.api.tmg.goals.request.CreateGoalRequest
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.goals.GoalsModerationException
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class TmgGoalsRepository @Inject constructor(
        var converter: TmgConverter,
        private var goalsApi: TmgGoalsApi,
        private val realtimeApi: TmgRealtimeApi,
        private val gson: Gson
) : GoalsRepository {

    /**
     * share() multicasts one upstream subscription to all current subscribers of the returned
     * Flowable, but each call builds a new pipeline, so separate calls do not share one.
     */
    private fun flatMapGoalsRealtime(source: Flowable<TopicEvent>): Flowable<GoalUpdateMessage> {
        return source
                .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
                .filter(GoalsRealtimeFilter)
                // split the messages into one stream per message type
                .groupBy(GoalsRealtimeGroupFilter)
                .flatMap(GoalUpdateMapper(this))
                .share()
    }

    override fun createGoal(broadcastId: String, title: String, type: String, amount: Int): Completable {
        // The random UUID is drawn once, when this method is called, so resubscribing to the
        // returned Completable sends the same value.
        return goalsApi.createGoal(
                UUID.randomUUID().toString(),
                CreateGoalRequest(broadcastId, title, TmgGoalTarget(type, amount))
        ).onErrorResumeNext { Completable.error(it.mapException()) }
    }

    override fun endGoal(goalsId: String): Completable {
        return goalsApi.endGoal(goalsId).onErrorResumeNext { Completable.error(it.mapException()) }
    }

    override fun getUserEvents(userId: String): Flowable<GoalUpdateMessage> {
        // For user "u1" the topic is "/general/user/u1".
        return flatMapGoalsRealtime(realtimeApi.events("/general/user/$userId"))
    }

    /**
     * Only HttpException is rewritten, by status code: for example, 409 becomes an SnsException
     * saying a goal is already running, while other throwables and unlisted codes such as 500 are
     * returned unchanged.
     */
    private fun Throwable.mapException(): Throwable = when {
        this is HttpException -> when (code()) {
            400 -> SnsException("Request failed with ${response()}")
            409 -> SnsException("There is already a running goal")
            422 -> GoalsModerationException()
            503 -> TemporarilyUnavailableException("Goals does not exist")
            403 -> SnsException("Caller is not the streamer")
            404 -> ApiNotFoundException("API does not exist")
            else -> this
        }
        else -> this
    }
}
