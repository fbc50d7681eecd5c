package io.wondrous.sns.data.model

/**
 * A network whose users can chat with this one's, known by its name.
 */
fun interface SharedChatNetwork {
    fun name(): String?
}
