package io.wondrous.sns.data.model.sharedchat

import io.wondrous.sns.data.model.Profile
import java.util.Date

/**
 * A conversation of the chat list or the inbox: who it shows as, its last message, whether it
 * is still a request, when its members matched, and whether it is marked for deletion.
 */
data class SharedChatConversation(
    val id: String,
    val name: String?,
    val showAs: List<Profile>,
    val lastMessage: SharedChatMessage,
    val isRequest: InboxRequestData,
    val matched: Date,
    val forDelete: Boolean
)
