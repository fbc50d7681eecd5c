/*
 * Wraps plain text as a ChatMessage whose message returns that text.
 */
package io.wondrous.sns.data.model.broadcast.chat

data class DateNightEventChatMessage(val text: String) : ChatMessage{
    override val message: String
        get() = text
}
