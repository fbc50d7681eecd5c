/*
 * Multi-row form of a discover decoration item that forwards every constructor field unchanged to
 * DiscoverFeedDecorationItem and adds nothing of its own. As a data class, its copy() replaces
 * videoItems and keeps the remaining fields.
 */
package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverViewAllVisibility

data class DiscoverFeedMultiRowItem(
        override val cardType: DiscoverCardType,
        override val fullscreenCardType: DiscoverCardType,
        override val title: String,
        override val showTitle: Boolean,
        override val source: String,
        override val viewAllVisibility: DiscoverViewAllVisibility,
        override val videoItems: List<DiscoverFeedItem>
) : DiscoverFeedDecorationItem(
        cardType,
        fullscreenCardType,
        title,
        showTitle,
        source,
        viewAllVisibility,
        videoItems
)
