package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * A shared chat message that came in over the realtime connection, with its conversation.
 */
data class TmgRealtimeSharedChatMessage(
    val conversationId: String,
    val message: TmgSharedChatMessage,
    val sharedChatData: SharedChatData,
    override val application: String = ApplicationType.INBOX,
    override val type: MessageType = MessageType.SHARED_CHAT_UPDATE,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage {

    /**
     * The conversation's name, its other member [profile], whether it opens a new request, and
     * when the two matched (epoch seconds), which may be missing.
     */
    data class SharedChatData(
        val conversationName: String?,
        val profile: TmgProfile,
        val isNewRequest: Boolean,
        val matched: Long?
    ) {
        fun requireConversationName(): String = requireNotNull(conversationName)
    }
}
