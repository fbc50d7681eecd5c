package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * The call was not answered in time.
 */
data class VideoCallTimeoutMessage(val data: VideoCallData) : VideoCallResponseRealtimeMessage(MessageType.VIDEO_CALL_TIMEOUT) {
    override val payload: VideoCallData
        get() = data
}
