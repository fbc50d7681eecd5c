package io.wondrous.sns.livepreview

/**
 * Height of the live preview in the for-you feed: "long" in the config gives LONG, anything else MID.
 */
enum class PreviewSizeMode {
    MID,
    LONG
}
