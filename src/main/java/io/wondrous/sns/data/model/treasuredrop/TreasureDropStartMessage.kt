/*
 * Extends TreasureDropMessage with non-null forms of SnsTreasureDrop's reward total, broadcast,
 * winner slots and owner.
 */
package io.wondrous.sns.data.model.treasuredrop

interface TreasureDropStartMessage : TreasureDropMessage {
    val totalRewardAmount: Int
    val broadcastId: String
    val winnerSlots: Int
    val owner: String
}
