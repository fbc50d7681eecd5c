package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A message as the realtime service sends it: the application it belongs to, its type, and what a
 * client that doesn't support it should do.
 */
interface TmgRealtimeMessage : RealtimeMessage {

    override val application: String

    override val type: MessageType

    override val incompatibleAction: UnsupportedFeatureAction
}
