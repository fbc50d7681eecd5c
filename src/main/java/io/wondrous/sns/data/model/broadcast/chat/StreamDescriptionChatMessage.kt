package io.wondrous.sns.data.model.broadcast.chat

/**
 * The stream's description, shown in the chat as a message from the broadcaster: [fullName] and
 * [avatar] (its url) name the broadcaster.
 */
data class StreamDescriptionChatMessage(
    val fullName: String?,
    override val message: String?,
    val avatar: String?
) : ChatMessage
