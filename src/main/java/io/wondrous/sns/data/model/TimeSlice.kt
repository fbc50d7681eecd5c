package io.wondrous.sns.data.model

/**
 * The period a leaderboard covers.
 */
enum class TimeSlice {
    NOW,
    TODAY,
    WEEK,
    TOTAL
}
