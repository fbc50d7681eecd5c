/*
 * Realtime message naming the cancelled battle challenge; application and incompatible action come
 * from TmgBattlesMessage.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgBattleChallengeCancelledMessage(
    val challengeId: String,
    override val type: MessageType = MessageType.BATTLE_CANCEL_CHALLENGE
) : TmgBattlesMessage
