package io.wondrous.sns

import io.wondrous.sns.data.model.broadcast.chat.ChatMessage

/**
 * A tip shown in the broadcast's chat.
 */
data class ChatTipChatMessage(val text: String) : ChatMessage {
    override val message: String
        get() = text
}
