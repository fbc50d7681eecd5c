/*
 * Wraps an exception as a realtime message that defaults to UNKNOWN type, with application
 * "unknown" and IGNORE as its incompatible action.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.model.UnsupportedFeatureAction

data class ErrorMessage(
    val error: Exception,
    override val type: MessageType = MessageType.UNKNOWN
) : RealtimeMessage {
    override val application: String = "unknown"
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
}
