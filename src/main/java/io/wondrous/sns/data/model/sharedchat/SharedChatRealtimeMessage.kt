package io.wondrous.sns.data.model.sharedchat

import io.wondrous.sns.data.model.Profile

/**
 * A shared chat message that came in over the realtime connection, with its conversation and
 * sender, and whether it opens a new request.
 */
data class SharedChatRealtimeMessage(
    val conversationId: String,
    val conversationName: String,
    val message: SharedChatMessage,
    val profile: Profile,
    val isNewRequest: Boolean
)
