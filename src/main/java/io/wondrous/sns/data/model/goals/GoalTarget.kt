package io.wondrous.sns.data.model.goals

/**
 * What a goal aims at: the kind of [type] (see GoalType) and the [amount] to reach.
 */
data class GoalTarget(
    val type: String,
    val amount: Int
)
