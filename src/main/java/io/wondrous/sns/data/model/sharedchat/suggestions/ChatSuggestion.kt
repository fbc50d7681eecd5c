package io.wondrous.sns.data.model.sharedchat.suggestions

/**
 * A message the user may send with one tap.
 */
data class ChatSuggestion(
    val id: String,
    val text: String
)
