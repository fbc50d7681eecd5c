package io.wondrous.sns.api.tmg.leaderboards.model

/**
 * The pill a leaderboard entry shows, named as the server sends it.
 */
@Suppress("EnumEntryName")
enum class LeaderBoardPillType {
    udg,
    hsd,
    xps,
    topSubscribers
}
