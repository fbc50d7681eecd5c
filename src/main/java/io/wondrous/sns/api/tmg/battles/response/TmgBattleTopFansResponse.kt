package io.wondrous.sns.api.tmg.battles.response

import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem

/**
 * One page of a battler's ([userId]) top fans in a battle, with the [amount] they gave in all.
 */
data class TmgBattleTopFansResponse(
    val userId: String,
    val amount: Long,
    val items: List<TmgLeaderboardItem>,
    val nextCursor: String?
)
