package io.wondrous.sns.data.model.levels

/**
 * One level of a catalog, reached at [pointsRequired] points.
 */
data class Level(
    val id: String,
    val name: String,
    val shortName: String?,
    val milestone: String?,
    val levelGroup: LevelGroup,
    val pointsRequired: Long,
    val imageUrl: String?,
    val levelUpAnimationUrl: String?,
    val badgePlacementUrl: String?,
    val lockedRewards: List<LevelRewardItem>,
    val unlockedRewards: List<LevelRewardItem>
) {
    /**
     * A level is hidden when its group is.
     */
    val isHidden: Boolean
        get() = levelGroup.isHidden
}
