package io.wondrous.sns.data.model.videocall

/**
 * The user's video call settings: whether they take incoming calls.
 */
data class VideoCallSettingsResponse(
    val acceptVideoCalls: Boolean
)
