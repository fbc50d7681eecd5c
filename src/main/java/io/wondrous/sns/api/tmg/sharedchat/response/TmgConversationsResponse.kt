package io.wondrous.sns.api.tmg.sharedchat.response

import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage

/**
 * One page of conversations: each with its other member, its last message and its counts;
 * [nextCursor] asks for the next page, null on the last.
 */
data class TmgConversationsResponse(
    val items: List<Conversation>,
    val nextCursor: String?
) {
    data class Conversation(
        val conversationId: String,
        val conversationName: String?,
        val profile: TmgProfile,
        val lastMessage: TmgSharedChatMessage,
        val messageCount: Int,
        val isRead: Boolean,
        val isNewRequest: Boolean,
        val matched: Long?
    )
}
