/*
 * A realtime battles message carrying a rematch offer's status, with the type BATTLE_REMATCH.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

data class BattleRematchMessage(
    val status: BattleRematchStatus
) : BattlesMessage {
    override val type = MessageType.BATTLE_REMATCH
}
