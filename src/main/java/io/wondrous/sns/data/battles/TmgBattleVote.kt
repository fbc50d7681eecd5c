package io.wondrous.sns.data.battles

/**
 * A vote as the server sends it: the product given and what it counts.
 */
data class TmgBattleVote(
    val productId: String,
    val value: Int
)
