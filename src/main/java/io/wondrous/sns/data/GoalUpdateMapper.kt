package io.wondrous.sns.data

import br.n2_2
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.realtime.MessageType
import ov.a_2
import uq.b_2

/**
 * Invoked once for each message-type group that groupBy produces.
 */
class GoalUpdateMapper(private val repository: TmgGoalsRepository) : (b_2<MessageType, TmgRealtimeMessage>) -> a_2<GoalUpdateMessage> {
    override fun invoke(realtimeEventGroup: b_2<MessageType, TmgRealtimeMessage>): a_2<GoalUpdateMessage> {
        // only goal message types are converted into goal updates
        return when (realtimeEventGroup.d) {
            // A goal type missing from this list falls to the else branch and is never converted.
            MessageType.GOAL_UPDATED,
            MessageType.GOAL_CREATED,
            MessageType.GOAL_CANCELED,
            MessageType.GOAL_SUCCESSFUL -> realtimeEventGroup.map(GoalUpdateEvents(repository))
            else -> n2_2(realtimeEventGroup).G()
        }
    }
}
