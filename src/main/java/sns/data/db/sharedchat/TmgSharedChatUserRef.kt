package sns.data.db.sharedchat

/**
 * A row of the shared_chat_user_ref table: one member of one conversation.
 */
data class TmgSharedChatUserRef(
    val conversationId: String,
    val userId: String
)
