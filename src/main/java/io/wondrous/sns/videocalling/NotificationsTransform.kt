package io.wondrous.sns.videocalling

import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage

// Wraps each incoming call message in an event, so an observer handles it once
internal object NotificationsTransform : (VideoCallCallMessage) -> LiveDataEvent<VideoCallCallMessage> {

    override fun invoke(message: VideoCallCallMessage): LiveDataEvent<VideoCallCallMessage> = LiveDataEvent(message)
}
