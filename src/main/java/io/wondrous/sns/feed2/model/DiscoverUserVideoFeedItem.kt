package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.data.model.discover.DiscoverLayoutType

/**
 * A live video card of a discover row, with the category and layout of the row it belongs to and
 * the shape of its card (large square unless the row says otherwise).
 */
data class DiscoverUserVideoFeedItem(
    val video: SnsVideo,
    val metadata: VideoMetadata,
    val category: String? = null,
    val layoutType: DiscoverLayoutType? = null,
    val cardType: DiscoverCardType = DiscoverCardType.LARGE_SQUARE
) : DiscoverFeedItem()
