/*
 * One option: its id, a reward amount and a number of winners.
 */
package io.wondrous.sns.data.model.treasuredrop

data class TreasureDropOption(
    val id: String,
    val amount: Int,
    val winners: Int
)
