package io.wondrous.sns.data.model

/**
 * The top fans of one battler ([userId]) in a battle: the [amount] they gave in total and the
 * page of fans.
 */
data class SnsBattleTopFansLeaderboardCollection(
    val userId: String,
    val amount: Long,
    val leaderboard: SnsLeaderboardPaginatedCollection
)
