/*
 * Routes each per-type group of realtime messages: goal types are mapped one by one through
 * GoalUpdateEvents into goal update messages, and any other type becomes an empty stream.
 */
package io.wondrous.sns.data

import io.reactivex.flowables.GroupedFlowable
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import org.reactivestreams.Publisher

class GoalUpdateMapper(private val repository: TmgGoalsRepository) : (GroupedFlowable<MessageType, TmgRealtimeMessage>) -> Publisher<GoalUpdateMessage> {
    override fun invoke(realtimeEventGroup: GroupedFlowable<MessageType, TmgRealtimeMessage>): Publisher<GoalUpdateMessage> {
        // only goal message types are converted into goal updates
        return when (realtimeEventGroup.key) {
            // For other types, ignoreElements still subscribes to the group but passes on only its
            // completion or error.
            MessageType.GOAL_UPDATED,
            MessageType.GOAL_CREATED,
            MessageType.GOAL_CANCELED,
            MessageType.GOAL_SUCCESSFUL -> realtimeEventGroup.map(GoalUpdateEvents(repository))
            else -> realtimeEventGroup.ignoreElements().toFlowable()
        }
    }
}
