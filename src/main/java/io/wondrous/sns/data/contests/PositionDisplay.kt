package io.wondrous.sns.data.contests

/**
 * How a broadcast shows the streamer's contest position: over the icon or in a pill beside it.
 */
enum class PositionDisplay {
    OVERLAY,
    PILL
}
