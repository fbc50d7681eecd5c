/*
 * A realtime battles message saying that challenge challengeId was withdrawn.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

data class BattleChallengeCancelledMessage(
    val challengeId: String
) : BattlesMessage {
    override val type = MessageType.BATTLE_CANCEL_CHALLENGE
}
