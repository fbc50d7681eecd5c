package io.wondrous.sns.data.model.levels

/**
 * Where a user stands: [totalPoints] earned, the level they reach and the one after it.
 */
data class UserLevel(
    val totalPoints: Long,
    val currentLevel: Level,
    val nextLevel: Level
)
