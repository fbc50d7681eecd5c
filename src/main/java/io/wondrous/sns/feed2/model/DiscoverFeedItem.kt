package io.wondrous.sns.feed2.model

/**
 * A card inside a discover row (marquee or multi-row).
 */
abstract class DiscoverFeedItem : LiveFeedItem()
