package io.wondrous.sns.data.model

/**
 * The network's top diamonds leaderboard: whether it shows, and its image for this screen density.
 */
data class NetworkTopDiamondsConfig(
    val isEnabled: Boolean,
    val coloredImageUrl: String?
)
