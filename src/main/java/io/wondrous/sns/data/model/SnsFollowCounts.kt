package io.wondrous.sns.data.model

/**
 * How many users follow the current user ([followers]) and how many the user follows.
 */
data class SnsFollowCounts(
    val followers: Int,
    val following: Int
)
