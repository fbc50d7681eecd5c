package io.wondrous.sns.battles

/**
 * How many battles in a row each side of a battle has won.
 */
data class BattlesStreakCounts(
    val leftCount: Int,
    val rightCount: Int
)
