package io.wondrous.sns.feed2.model

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.VideoMetadata

/**
 * A broadcast suggested to follow (favorites tab): the broadcast and what is known about it.
 */
data class SuggestedUserVideoFeedItem(
    val video: SnsVideo,
    val metadata: VideoMetadata
) : LiveFeedItem()
