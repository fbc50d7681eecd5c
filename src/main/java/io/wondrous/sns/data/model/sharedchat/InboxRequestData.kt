package io.wondrous.sns.data.model.sharedchat

/**
 * Whether a conversation is still a request: it has a message not yet accepted, and how many
 * messages remain before it is accepted.
 */
data class InboxRequestData(
    val hasUnacceptedMessage: Boolean,
    val remainingToAccept: Int
)
