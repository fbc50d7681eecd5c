package io.wondrous.sns.data.model.broadcast.chat

/**
 * The chat's notice that a viewer was banned from the broadcast.
 */
data class BannedChatMessage(val text: String) : ChatMessage {
    override val message: String
        get() = text
}
