package io.wondrous.sns.api.tmg.levels.model

/**
 * One level of the catalog: its names, its group, the points it takes, the paths of its images
 * and the rewards it gives.
 */
data class TmgLevelResponse(
    val id: String,
    val localizedName: String,
    val shortName: String?,
    val milestoneText: String?,
    val groupId: String,
    val pointsRequired: Long,
    val imagePath: String?,
    val levelUpAnimationPath: String?,
    val badgePlacementPath: String?,
    val lockedRewards: List<TmgLevelRewardResponse> = emptyList(),
    val unlockedRewards: List<TmgLevelRewardResponse> = emptyList()
) {
    fun imageUrl(baseUrl: String?, dpi: String): String? = levelAssetUrl(baseUrl, imagePath, dpi)

    fun levelUpAnimationUrl(baseUrl: String?, dpi: String): String? = levelAssetUrl(baseUrl, levelUpAnimationPath, dpi)

    fun badgePlacementUrl(baseUrl: String?, dpi: String): String? = levelAssetUrl(baseUrl, badgePlacementPath, dpi)
}
