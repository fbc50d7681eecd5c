package io.wondrous.sns.api.tmg.levels.model

/**
 * A reward a level gives: its name and the path of its image.
 */
data class TmgLevelRewardResponse(
    val localizedName: String,
    val imagePath: String?
) {
    fun imageUrl(baseUrl: String?, dpi: String): String? = levelAssetUrl(baseUrl, imagePath, dpi)
}
