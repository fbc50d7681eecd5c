package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

/**
 * The broadcasts of a battle; the times are epoch seconds on the device clock, 0 when unknown.
 * The second of [streamIds] is the opponent.
 */
data class BattlesBroadcastMessage(
    val battleId: String,
    val streamIds: List<BattleStreamerInfo>,
    val roundStartTimeEpochInSeconds: Long,
    val roundEndTimeEpochInSeconds: Long,
    val battleEndTimeEpochInSeconds: Long,
    val isRematch: Boolean
) : BattlesMessage {
    override val type = MessageType.BATTLE_BROADCAST_UPDATE
}
