/*
 * Reward result holding a slot's reward amount and a jackpot flag.
 */
package io.wondrous.sns.data.model.treasuredrop

data class TreasureDropRewardResponse(
    val slotReward: Int,
    val jackpot: Boolean
)
