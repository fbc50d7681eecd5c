/*
 * Holds one treasure drop's broadcast, id and owner, plus a nullable reward total and winner slot
 * count.
 */
package io.wondrous.sns.data.model.treasuredrop

data class SnsTreasureDrop(
    val broadcastId: String,
    val treasureDropId: String,
    val owner: String,
    val totalRewardAmount: Int?,
    val winnerSlots: Int?
)
