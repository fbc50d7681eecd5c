package io.wondrous.sns.data.config

/**
 * Top streamer badge settings and the pages it links to.
 */
data class TopStreamerConfig(
    val isEnabled: Boolean,
    val badgeUrl: String?,
    val learnMoreUrl: String,
    val topStreamerDetailsUrl: String
)
