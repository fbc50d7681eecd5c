package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * A message that could not be read, with the [error] reading it gave.
 */
data class TmgErrorMessage(
    val error: Exception,
    override val type: MessageType = MessageType.UNKNOWN,
    override val application: String = ApplicationType.UNKNOWN,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
