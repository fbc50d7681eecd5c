/*
 * Immutable settings for a discover-card spotlight marquee; every property has a default, so a
 * no-argument constructor call gives a disabled marquee.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.discover.DiscoverCardType

/**
 * The defaults set maxVisibleItemsCount to 10 and minItemsCountToShowMarquee to 4, and copy() can
 * override single values.
 */
data class TrendingSpotlightMarqueeConfig(
    val enabled: Boolean = false,
    val cardType: DiscoverCardType = DiscoverCardType.MEDIUM_SQUARE,
    val fullscreenCardType: DiscoverCardType = DiscoverCardType.MEDIUM_SQUARE,
    val showTitle: Boolean = false,
    val viewAllLastCardVisible: Boolean = false,
    val viewAllHeaderVisible: Boolean = false,
    val maxVisibleItemsCount: Int = 10,
    val minItemsCountToShowMarquee: Int = 4,
)
