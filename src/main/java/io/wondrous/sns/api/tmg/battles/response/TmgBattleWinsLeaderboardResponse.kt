package io.wondrous.sns.api.tmg.battles.response

import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem

/**
 * One page of the battle wins leaderboard, and the current user's own place when given.
 */
data class TmgBattleWinsLeaderboardResponse(
    val items: List<TmgLeaderboardItem>,
    val nextCursor: String?,
    val currentUser: TmgLeaderboardItem?
)
