package io.wondrous.sns.data.model

/**
 * The period a leaderboard slice covers.
 */
enum class SnsLeaderboardPeriod {
    NOW,
    TODAY,
    WEEK,
    TOTAL
}
