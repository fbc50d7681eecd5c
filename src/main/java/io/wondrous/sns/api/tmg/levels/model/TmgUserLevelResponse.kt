/*
 * A user's level standing: points, current and next level, and boosts.
 */
package io.wondrous.sns.api.tmg.levels.model

data class TmgUserLevelResponse(
    val totalPoints: Long,
    val currentLevelId: String,
    val nextLevelId: String,
    val boosts: List<TmgUserBoost>?
)
