package io.wondrous.sns.api.tmg.goals.response

import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget

/**
 * A streamer's goal as the server gives it: its target and the amount reached so far.
 */
data class TmgGoalsResponse(
    val id: String,
    val title: String,
    val goal: TmgGoalTarget?,
    val amountReached: Int
)
