package io.wondrous.sns.data.model.levels

/**
 * A reward a level gives; [isLocked] while the user has not reached the level.
 */
data class LevelRewardItem(
    val name: String,
    val imageUrl: String?,
    val isLocked: Boolean,
)
