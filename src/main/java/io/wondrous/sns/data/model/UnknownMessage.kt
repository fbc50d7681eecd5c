package io.wondrous.sns.data.model

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A realtime message no converter knows, kept with the [message] telling what it was.
 */
data class UnknownMessage(
    val message: String?,
    override val application: String? = null,
    override val type: MessageType = MessageType.UNKNOWN,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage
