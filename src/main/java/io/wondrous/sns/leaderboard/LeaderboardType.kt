package io.wondrous.sns.leaderboard

/**
 * Global types are keyed by leaderboardId.name, contests by their contestId.
 */
val LeaderboardType.id: String
    get() = when (this) {
        is LeaderboardType.Global -> leaderboardId.name
        is LeaderboardType.Contest -> contestId
    }
