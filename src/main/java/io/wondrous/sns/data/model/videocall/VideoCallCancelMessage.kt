/*
 * Exposes the cancelled call's data as payload, so it is handled like other video call responses.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * The caller cancelled the call.
 */
data class VideoCallCancelMessage(val data: VideoCallData) : VideoCallResponseRealtimeMessage(MessageType.VIDEO_CALL_CANCEL) {
    override val payload: VideoCallData
        get() = data
}
