/*
 * Holds outgoing challenge state, defaulting to no pending instant match and no challenge id.
 */
package io.wondrous.sns.battles.challenges

data class BattlesOutgoingChallengeState(
    val isPendingBattleInstantMatch: Boolean = false,
    val outgoingChallengeId: String? = null
)
