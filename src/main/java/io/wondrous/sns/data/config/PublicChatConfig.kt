package io.wondrous.sns.data.config

/**
 * Limits on public chat input. A duplicateMessageThreshold of 0 turns off duplicate detection.
 */
data class PublicChatConfig(
    val characterLimit: Int,
    val duplicateMessageThreshold: Int
)
