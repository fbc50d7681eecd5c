package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * A gift was sent during the call.
 */
data class VideoCallGiftRealtimeMessage(val data: VideoCallGiftResponse) : VideoCallRealtimeMessage(MessageType.VIDEO_CALL_GIFT)
