package io.wondrous.sns.data.model.sharedchat

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A shared chat message that came in over the realtime connection, with its conversation and
 * sender, and whether it opens a new request.
 */
data class SharedChatRealtimeMessage(
    val conversationId: String,
    val conversationName: String,
    val message: SharedChatMessage,
    val profile: Profile,
    val isNewRequest: Boolean
) : RealtimeMessage {
    override val application: String = ApplicationType.INBOX
    override val type: MessageType = MessageType.SHARED_CHAT_UPDATE
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
}
