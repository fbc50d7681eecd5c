package io.wondrous.sns.data.model.goals

import io.wondrous.sns.data.realtime.MessageType

/**
 * A realtime update of a goal, with the message [type] it came as.
 */
data class GoalUpdateMessage(
    val type: MessageType,
    val goal: Goal
)
