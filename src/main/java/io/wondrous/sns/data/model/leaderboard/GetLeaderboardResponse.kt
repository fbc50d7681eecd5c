package io.wondrous.sns.data.model.leaderboard

import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails

/**
 * One page of a leaderboard: its users in rank order and the offset of the next page (null on the
 * last one).
 */
data class GetLeaderboardResponse(
    val users: List<SnsLeaderboardsUserDetails>,
    val nextOffset: Int?
)
