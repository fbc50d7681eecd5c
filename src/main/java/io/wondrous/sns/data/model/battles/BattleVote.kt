/*
 * Pairs a product id with an integer vote value.
 */
package io.wondrous.sns.data.model.battles

data class BattleVote(
    val productId: String,
    val value: Int
)
