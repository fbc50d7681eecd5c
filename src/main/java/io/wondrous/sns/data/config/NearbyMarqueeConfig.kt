package io.wondrous.sns.data.config

/**
 * The nearby marquee. minCount is the fewest items that show it, displaySize the tile size in dp.
 */
data class NearbyMarqueeConfig(
    val size: Int,
    val minCount: Int,
    val maxDistanceKm: Int,
    val displaySize: Int,
    val showBattles: Boolean,
    val nextDateDecorationEnabled: Boolean,
    val blindDateEnabled: Boolean,
    val dateNightEnabled: Boolean,
    val nextGuestEnabled: Boolean,
    val streamerAgeEnabled: Boolean
)
