package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

/**
 * A battle ended; [reason] is the server's reason text.
 */
data class TmgBattleEndMessage(
    val battleId: String,
    val reason: String?,
    override val type: MessageType = MessageType.BATTLE_ENDED
) : TmgBattlesMessage
