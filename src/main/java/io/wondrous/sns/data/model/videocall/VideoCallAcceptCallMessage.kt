/*
 * Carries the accepted call's data as the payload of a VIDEO_CALL_ACCEPT_CALL message.
 */
package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * The callee accepted the call.
 */
data class VideoCallAcceptCallMessage(val data: VideoCallData) : VideoCallResponseRealtimeMessage(MessageType.VIDEO_CALL_ACCEPT_CALL) {
    override val payload: VideoCallData
        get() = data
}
