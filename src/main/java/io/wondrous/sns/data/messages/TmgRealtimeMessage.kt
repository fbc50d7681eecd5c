package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction

/**
 * A message as the realtime service sends it: the application it belongs to, its type, and what a
 * client that doesn't support it should do.
 */
interface TmgRealtimeMessage {

    val application: String

    val type: MessageType

    val incompatibleAction: UnsupportedFeatureAction
}
