/*
 * Each part of the reply is wrapped in its own result object, mirroring the JSON nesting. The
 * leaderboard and battle wrappers may be null, and so may their contents.
 */
package io.wondrous.sns.api.tmg.metadata.response

import io.wondrous.sns.api.tmg.profile.response.ProfileResponse

/**
 * A streamer's profile with the top gifters leaderboard and battle results that were asked for.
 */
data class StreamerProfileResponse(
    val broadcasterResult: BroadcasterResult,
    val leaderboardResult: LeaderboardResult?,
    val battleResult: BattleResult?
) {
    data class BroadcasterResult(
        val profile: ProfileResponse
    )

    /**
     * Nullable at two levels: the wrapper may be absent, and inside it the leaderboard and then
     * its items list may be null.
     */
    data class LeaderboardResult(
        val leaderboard: Leaderboard?
    ) {
        data class Leaderboard(
            val items: List<LeaderboardItem>?
        ) {
            data class LeaderboardItem(
                val user: ProfileResponse,
                val score: Long
            )
        }
    }

    data class BattleResult(
        val battle: Battle?
    ) {
        data class Battle(
            val wins: Int
        )
    }
}
