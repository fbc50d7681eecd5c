package io.wondrous.sns.leaderboard.main

/**
 * Which leaderboards the leaderboard screen offers.
 */
enum class LeaderboardTypeToShow {
    ALL
}
