package io.wondrous.sns.data.config

/**
 * Whether the top gifter badge shows on feed cards.
 */
data class TopGifterConfig(
    val isFeedCardBadgeEnabled: Boolean
)
