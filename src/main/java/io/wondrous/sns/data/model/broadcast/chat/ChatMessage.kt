package io.wondrous.sns.data.model.broadcast.chat

/**
 * One message of a broadcast's chat, as its text.
 */
interface ChatMessage {

    val message: String?
}
