package io.wondrous.sns.data.model

/**
 * A user on a leaderboard: who they are, what they earned in the period, and whether the current
 * user follows them (changed in place when a follow is toggled).
 */
class SnsLeaderboardsUserDetails(
    val userDetails: SnsUserDetails,
    val earnings: Int,
    var isFollowing: Boolean
)
