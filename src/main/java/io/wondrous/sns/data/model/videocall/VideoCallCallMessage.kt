/*
 * Wraps an incoming call's data so that response-message handlers read it through payload.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * Someone calls the user.
 */
data class VideoCallCallMessage(val data: VideoCallData) : VideoCallResponseRealtimeMessage(MessageType.VIDEO_CALL_CALL) {
    override val payload: VideoCallData
        get() = data
}
