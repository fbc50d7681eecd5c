package io.wondrous.sns.data.model

/**
 * A user's diamonds record on one leaderboard period.
 */
data class DiamondsRecord(
    val record: Int
)
