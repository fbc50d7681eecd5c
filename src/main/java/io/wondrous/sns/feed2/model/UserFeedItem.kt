package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.VideoMetadata

/**
 * A streamer found by the streamer search: the streamer's broadcast and what is known about it.
 */
data class UserFeedItem(
    val videoItem: VideoItem
) : LiveFeedItem() {

    val metadata: VideoMetadata
        get() = videoItem.metadata
}
