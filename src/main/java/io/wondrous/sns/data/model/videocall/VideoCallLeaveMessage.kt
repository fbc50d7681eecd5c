package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.realtime.MessageType

/**
 * The other side left the call.
 */
class VideoCallLeaveMessage : VideoCallRealtimeMessage(MessageType.VIDEO_CALL_LEAVE)
