package io.wondrous.sns.data

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.wondrous.sns.data.messages.TmgGoalUpdateMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * Lets through only the messages of the goals application.
 */
object GoalsRealtimeFilter : Predicate<TmgRealtimeMessage> {
    override fun test(message: TmgRealtimeMessage): Boolean = message.application == ApplicationType.GOALS
}

/**
 * Keys each message by its type, so groupBy gives one stream a message type.
 */
object GoalsRealtimeGroupFilter : Function<TmgRealtimeMessage, MessageType> {
    override fun apply(message: TmgRealtimeMessage): MessageType = message.type
}

/**
 * Turns a goal message of [repository]'s realtime stream into the goal update the app reads, with
 * the repository's converter.
 */
class GoalUpdateEvents(private val repository: TmgGoalsRepository) : Function<TmgRealtimeMessage, GoalUpdateMessage> {
    override fun apply(message: TmgRealtimeMessage): GoalUpdateMessage =
        repository.converter.convertGoalUpdateMessage(message as TmgGoalUpdateMessage)
}
