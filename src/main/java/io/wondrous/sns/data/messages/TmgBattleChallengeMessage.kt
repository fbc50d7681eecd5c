package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

/**
 * A battle challenge from [userId] under [tag].
 */
data class TmgBattleChallengeMessage(
    val userId: String,
    val challengeId: String,
    val tag: String,
    val winsCount: Int,
    val roundDurationSeconds: Long,
    override val type: MessageType = MessageType.BATTLE_NEW_CHALLENGE
) : TmgBattlesMessage
