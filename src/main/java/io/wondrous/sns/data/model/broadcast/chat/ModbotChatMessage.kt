package io.wondrous.sns.data.model.broadcast.chat

/**
 * A message of the moderation bot in the broadcast's chat.
 */
data class ModbotChatMessage(val text: String) : ChatMessage {
    override val message: String
        get() = text
}
