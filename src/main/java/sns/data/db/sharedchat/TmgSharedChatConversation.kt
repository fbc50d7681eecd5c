package sns.data.db.sharedchat

import java.util.Date

/**
 * A row of the shared_chat_conversations table: the conversation, its last message and when it
 * came, whether it is a request and read, when its members matched, how many messages it holds
 * and whether it waits to be deleted.
 */
data class TmgSharedChatConversation(
    val id: String,
    val name: String?,
    val lastMessageId: String,
    val timestamp: Date,
    val isRequest: Boolean,
    val isRead: Boolean,
    val matched: Date,
    val messageCount: Int,
    val forDelete: Boolean
)
