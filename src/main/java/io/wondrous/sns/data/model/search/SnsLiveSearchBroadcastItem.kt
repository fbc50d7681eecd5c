package io.wondrous.sns.data.model.search

import io.wondrous.sns.data.model.VideoItem

/**
 * One live broadcast that a search found.
 */
data class SnsLiveSearchBroadcastItem(
    val videoItem: VideoItem
)
