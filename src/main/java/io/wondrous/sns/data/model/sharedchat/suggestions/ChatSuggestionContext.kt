package io.wondrous.sns.data.model.sharedchat.suggestions

/**
 * Where chat suggestions are shown.
 */
enum class ChatSuggestionContext {
    CHAT,
    MATCH,
    PROFILE
}
