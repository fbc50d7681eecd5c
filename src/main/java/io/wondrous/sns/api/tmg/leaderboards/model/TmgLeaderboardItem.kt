/*
 * One leaderboard entry: its user and score, with optional pill and position.
 */
package io.wondrous.sns.api.tmg.leaderboards.model

data class TmgLeaderboardItem(
    val score: Long,
    val user: TmgLeaderboardsUserDetails,
    val pillType: LeaderBoardPillType?,
    val position: Int?
)
