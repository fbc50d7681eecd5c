package io.wondrous.sns.api.tmg.leaderboards.response

import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem

/**
 * One page of a leaderboard: its [items] and the cursor of the next page, null on the last one.
 */
data class LeaderboardResponse(
    val items: List<TmgLeaderboardItem>,
    val nextCursor: String?
)
