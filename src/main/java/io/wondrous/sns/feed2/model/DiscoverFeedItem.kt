package io.wondrous.sns.feed2.model

/**
 * A card inside a discover row (marquee or multi-row): one broadcast, or the two of a battle.
 */
sealed class DiscoverFeedItem : LiveFeedItem()
