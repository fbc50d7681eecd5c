package io.wondrous.sns.data.config

/**
 * What the live feed previews show about a streamer.
 */
data class FeedPreviewFeatures(
    val locationEnabled: Boolean
)
