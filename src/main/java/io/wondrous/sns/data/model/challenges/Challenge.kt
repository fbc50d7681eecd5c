/*
 * Mutable challenge state: an optional goal, the amount reached so far and the pending action.
 */
package io.wondrous.sns.data.model.challenges

data class Challenge(
    var id: String,
    var title: String?,
    var goal: Goal?,
    var amountReached: Int,
    var action: ChallengeAction = ChallengeAction.NONE
)
