package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

/**
 * A rematch's state; [status] is the server's status text.
 */
data class TmgBattlesRematchMessage(
    val status: String?,
    override val type: MessageType = MessageType.BATTLE_REMATCH
) : TmgBattlesMessage
