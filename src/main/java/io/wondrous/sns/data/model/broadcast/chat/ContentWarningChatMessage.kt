/*
 * A chat message whose shown message is its text, unchanged.
 */
package io.wondrous.sns.data.model.broadcast.chat

data class ContentWarningChatMessage(val text: String) : ChatMessage {
    override val message: String
        get() = text
}
