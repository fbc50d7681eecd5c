package io.wondrous.sns.data.model.sharedchat

import io.wondrous.sns.data.model.Profile

/**
 * A conversation of the chat list or the inbox: who it shows as, its last message, whether it
 * is still a request, and whether it is a match or marked for deletion.
 */
data class SharedChatConversation(
    val id: String,
    val name: String,
    val showAs: List<Profile>,
    val lastMessage: SharedChatMessage,
    val isRequest: InboxRequestData,
    val matched: Boolean,
    val forDelete: Boolean
)
