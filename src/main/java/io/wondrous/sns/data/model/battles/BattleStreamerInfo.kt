/*
 * Links a user to both stream client ids and their lifetime diamonds.
 */
package io.wondrous.sns.data.model.battles

data class BattleStreamerInfo(
        val userId: String,
        val battleStreamClientId: Int,
        val originalStreamClientId: Int,
        val lifetimeDiamondsEarned: Long
)
