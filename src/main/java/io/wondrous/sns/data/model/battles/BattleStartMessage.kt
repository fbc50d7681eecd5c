package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

/**
 * A round began; [roundEndTime] is in epoch seconds on the device clock.
 */
data class BattleStartMessage(
    val roundEndTime: Long
) : BattlesMessage {
    override val type = MessageType.BATTLE_ROUND_START
}
