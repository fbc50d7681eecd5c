package io.wondrous.sns.data.model

/**
 * The global leaderboards.
 */
enum class LeaderboardId {
    DIAMONDS,
    POPULAR,
    BATTLE_WINS,
    NETWORK_DIAMONDS
}
