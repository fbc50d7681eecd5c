package io.wondrous.sns.data.model

/**
 * A chat, known by its [name]; a private chat is not open to every viewer.
 */
interface SnsChat {
    val name: String
    val isPrivate: Boolean
}
