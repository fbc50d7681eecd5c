package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType

data class BattleVoteMessage(
        //UserId of battler receiving the vote
    val userId: String,
        //UserId of the voter
    val voterId: String,
        //Information about the vote
    val vote: BattleVote,
        //UserId of the winner, or null
    val winningId: String?,
        //Vote totals for both battlers
    val voteTotals: List<VoteTotal>
)
    : BattlesMessage {
    override val type = MessageType.BATTLE_VOTE

    init {
        // Construction throws IllegalArgumentException unless exactly two totals arrive, one for
        // each battler, never more or fewer.
        require(voteTotals.size == 2)
    }
}
