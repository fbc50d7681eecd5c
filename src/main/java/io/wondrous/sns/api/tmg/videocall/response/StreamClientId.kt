package io.wondrous.sns.api.tmg.videocall.response

/**
 * The stream client ids of a video call: the other side's and this device's.
 */
data class StreamClientId(
    val remote: Int,
    val local: Int
)
