/*
 * Immutable settings for a marquee feature; every Boolean flag defaults to false, so a default
 * instance is switched off.
 */
package io.wondrous.sns.data.config

/**
 * The numeric defaults are 3, 10, 110 and 8 kilometres.
 */
data class NextDateMarqueeConfig(
        val enabled: Boolean = false,
        val minCount: Int = 3,
        val size: Int = 10,
        val displaySize: Int = 110,
        val maxDistanceKm: Int = 8,
        val mergeNearMeToHot: Boolean = false,
        val isBlindDateEnabled: Boolean = false,
        val isStreamerAgeEnabled: Boolean = false,
        val decorationEnabled: Boolean = false,
        val isDistanceDisplayEnabled: Boolean = false
)
