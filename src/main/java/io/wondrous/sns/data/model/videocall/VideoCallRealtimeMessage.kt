package io.wondrous.sns.data.model.videocall

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A message of the video call notifications, of the given [type].
 */
abstract class VideoCallRealtimeMessage(override val type: MessageType) : RealtimeMessage {
    override val application: String
        get() = "videocall"
    override val incompatibleAction: UnsupportedFeatureAction
        get() = UnsupportedFeatureAction.IGNORE
}
