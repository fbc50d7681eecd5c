package io.wondrous.sns.livepreview.data

/**
 * One broadcast that a live preview can show.
 */
data class LivePreviewVideoItem(
    val broadcastId: String,
    val streamerPhotoUrl: String?
)
