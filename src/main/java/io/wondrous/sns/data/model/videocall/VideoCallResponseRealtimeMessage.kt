package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * A video call message that carries the call's data as its [payload].
 */
abstract class VideoCallResponseRealtimeMessage(type: MessageType) : VideoCallRealtimeMessage(type) {
    abstract val payload: VideoCallData
}
