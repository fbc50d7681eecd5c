/*
 * Hands the rejected call's data to handlers as payload, under the VIDEO_CALL_REJECT message type.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * The callee rejected the call.
 */
data class VideoCallRejectMessage(val data: VideoCallData) : VideoCallResponseRealtimeMessage(MessageType.VIDEO_CALL_REJECT) {
    override val payload: VideoCallData
        get() = data
}
