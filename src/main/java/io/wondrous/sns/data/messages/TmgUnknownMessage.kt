package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * A message of a type no class is known for, kept as its text.
 */
data class TmgUnknownMessage(
    val message: String?,
    override val application: String = ApplicationType.UNKNOWN,
    override val type: MessageType = MessageType.UNKNOWN,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
