package io.wondrous.sns.feed2

/**
 * Which feed positions may play a live preview, and for how long. Off by default.
 */
data class LivePreviewHolderConfig(
    var isLivePreviewEnabled: Boolean = false,
    var livePreviewPositions: List<Int> = emptyList(),
    var livePreviewMaxTimeInMs: Long = 0L
)
