package io.wondrous.sns.conversation

/**
 * The kind of message being written in a conversation; NONE when nothing is.
 */
enum class ConversationMessageType {
    NONE,
    TEXT,
    STICKER,
    GIFT
}
