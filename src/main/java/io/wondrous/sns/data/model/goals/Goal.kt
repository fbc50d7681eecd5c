package io.wondrous.sns.data.model.goals

/**
 * A streamer's goal: its [target], the [amountReached] so far and, in a realtime update, the
 * [action] that changed it.
 */
data class Goal(
    val id: String,
    val title: String,
    val target: GoalTarget?,
    var amountReached: Int,
    val action: GoalAction = GoalAction.NONE
)
