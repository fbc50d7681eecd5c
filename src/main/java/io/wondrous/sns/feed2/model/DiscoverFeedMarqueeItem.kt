/*
 * Marquee form of a discover decoration item that passes every shared field up to
 * DiscoverFeedDecorationItem and adds isBottomSpaceVisible, which defaults to false. Because it is
 * a data class, copy() with new videoItems keeps the bottom-space flag, and that flag also counts
 * toward equality.
 */
package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility

data class DiscoverFeedMarqueeItem(
        override val cardType: DiscoverCardType,
        override val fullscreenCardType: DiscoverCardType,
        override val title: String,
        override val showTitle: Boolean,
        override val source: String,
        override val viewAllVisibility: DiscoverViewAllVisibility,
        override val videoItems: List<DiscoverFeedItem>,
        val isBottomSpaceVisible: Boolean = false
) : DiscoverFeedDecorationItem(
        cardType,
        fullscreenCardType,
        title,
        showTitle,
        source,
        viewAllVisibility,
        videoItems
)
