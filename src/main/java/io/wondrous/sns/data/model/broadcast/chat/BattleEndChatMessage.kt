package io.wondrous.sns.data.model.broadcast.chat

/**
 * The line the chat shows when a battle ends.
 */
class BattleEndChatMessage(
        val text: String?
) : ChatMessage {

    override val message: String? get() = text

    /**
     * Falls back to the default object string when text is null, so this never returns null.
     */
    override fun toString(): String {
        return text ?: super.toString()
    }
}
