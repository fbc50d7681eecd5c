package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility

/**
 * A discover row: a titled group of cards from one source, with its "view all" settings.
 */
abstract class DiscoverFeedDecorationItem(
    open val cardType: DiscoverCardType,
    open val fullscreenCardType: DiscoverCardType,
    open val title: String,
    open val showTitle: Boolean,
    open val source: String,
    open val viewAllVisibility: DiscoverViewAllVisibility,
    open val videoItems: List<DiscoverFeedItem>
) : LiveFeedItem()
