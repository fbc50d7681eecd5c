/*
 * Holds a treasure drop's id with its jackpot amount and winner.
 */
package io.wondrous.sns.data.model.treasuredrop

data class SnsTreasureDropJackpot(
    val treasureDropId: String,
    val amount: Int,
    val winner: String
)
