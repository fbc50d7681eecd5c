package io.wondrous.sns.data.config

/**
 * Holds the favorites marquee settings: whether it is on, its size, a minimum count, and whether a
 * callout shows and how often in milliseconds.
 */
data class FavoritesMarqueeConfig(
        val enabled: Boolean,
        val size: Int,
        val minCount: Int,
        val calloutEnabled: Boolean,
        val calloutFrequencyInMillis: Long
)
