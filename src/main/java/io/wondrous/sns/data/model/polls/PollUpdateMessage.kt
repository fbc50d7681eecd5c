package io.wondrous.sns.data.model.polls

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A poll update of the given [type], with the poll as it now stands.
 */
data class PollUpdateMessage(
    override val type: MessageType,
    val poll: Poll
) : RealtimeMessage {
    override val application: String = ApplicationType.POLLS
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
}
