package io.wondrous.sns.api.tmg.contests.model

import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem

/**
 * One page of a contest's leaderboard, and the current user's own place when given.
 */
data class TmgContestLeaderboardResponse(
    val items: List<TmgLeaderboardItem>,
    val nextCursor: String?,
    val currentUser: TmgLeaderboardItem?
)
