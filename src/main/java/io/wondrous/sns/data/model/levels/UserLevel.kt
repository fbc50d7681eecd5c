package io.wondrous.sns.data.model.levels

/**
 * Where a user stands: [totalPoints] earned, the level they reach and the one after it,
 * and the [boosts] they hold.
 */
data class UserLevel @JvmOverloads constructor(
    val totalPoints: Long,
    val currentLevel: Level,
    val nextLevel: Level,
    val boosts: List<Boost> = emptyList()
)
