package io.wondrous.sns.data.messages

import io.wondrous.sns.data.battles.TmgBattleVote
import io.wondrous.sns.data.realtime.MessageType

/**
 * A vote for the battler [userId] from [voterId]; [winningId] is null while no one leads.
 */
data class TmgBattleVoteMessage(
    val userId: String,
    val voterId: String,
    val vote: TmgBattleVote,
    val winningId: String?,
    val voteTotals: List<TmgVoteTotal>,
    override val type: MessageType = MessageType.BATTLE_VOTE
) : TmgBattlesMessage
