package io.wondrous.sns.data.model.videocall

/**
 * A gift sent during a video call ([id]) and its [value].
 */
data class VideoCallGiftResponse(
    val id: String,
    val value: GiftValue
)
