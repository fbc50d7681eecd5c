package io.wondrous.sns.data.config

/**
 * Switches of the live section read by the broadcast end screen.
 */
data class LiveConfigFlags(
    val isStreamerFollowButtonEnabled: Boolean,
    val isLiveSubsEnabled: Boolean
)
