package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

/**
 * A round began; [roundEndTime] is in server epoch seconds.
 */
data class TmgBattleStartMessage(
    val roundEndTime: Long,
    override val type: MessageType = MessageType.BATTLE_ROUND_START
) : TmgBattlesMessage
