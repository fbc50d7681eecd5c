package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.VideoMetadata

/**
 * A live video card of the feed: the broadcast and what is known about it.
 */
data class UserVideoFeedItem(
    val video: SnsVideo,
    val metadata: VideoMetadata
) : LiveFeedItem()
