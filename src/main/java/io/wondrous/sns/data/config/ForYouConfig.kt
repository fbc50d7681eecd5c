package io.wondrous.sns.data.config

/**
 * For You tab settings. previewSizeMode is "long" for the long preview; any other value gives
 * the mid size.
 */
data class ForYouConfig(
    val previewEnabled: Boolean,
    val previewEnabledForSmallScreen: Boolean,
    val previewSizeMode: String,
    val debugRecommendedPillEnabled: Boolean
)
