package io.wondrous.sns.data.messages

/**
 * The votes one battler has.
 */
data class TmgVoteTotal(
    val userId: String,
    val votes: Int
)
