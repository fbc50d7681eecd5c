/*
 * Pairs a VideoItem with its followed flag; equality compares both fields.
 */
package io.wondrous.sns.broadcast.end.viewer.data

import io.wondrous.sns.data.model.VideoItem

data class SuggestionFollowButtonState(
    val videoItem: VideoItem,
    val isFollowed: Boolean
)
