package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

/**
 * A battle challenge from [userId] under [tag], for [winsCount] wins with rounds of
 * [roundDurationSeconds].
 */
data class BattleChallengeMessage(
    val userId: String,
    val challengeId: String,
    val tag: String,
    val winsCount: Int,
    val roundDurationSeconds: Long
) : BattlesMessage {
    override val type = MessageType.BATTLE_NEW_CHALLENGE
}
