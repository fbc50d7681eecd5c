package io.wondrous.sns.data.model.battles

/**
 * The votes a battler ([userId]) has in total.
 */
data class VoteTotal(
    val userId: String,
    val votes: Int
)
