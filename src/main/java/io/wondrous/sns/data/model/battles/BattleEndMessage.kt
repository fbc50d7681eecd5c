/*
 * Every instance has the fixed type BATTLE_ENDED, and only battleId and reason vary between them.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

/**
 * Battle [battleId] ended, for [reason].
 */
data class BattleEndMessage(
    val battleId: String,
    val reason: BattleEndReason
) : BattlesMessage {
    override val type = MessageType.BATTLE_ENDED
}
