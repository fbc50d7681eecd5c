package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * The call ended.
 */
class VideoCallEndMessage : VideoCallRealtimeMessage(MessageType.VIDEO_CALL_END)
