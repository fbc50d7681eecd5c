/*
 * Declares the same drop id, amount and winner fields that SnsTreasureDropJackpot holds as a data
 * class.
 */
package io.wondrous.sns.data.model.treasuredrop

interface TreasureDropJackpot {
    val treasureDropId: String
    val amount: Int
    val winner: String
}
