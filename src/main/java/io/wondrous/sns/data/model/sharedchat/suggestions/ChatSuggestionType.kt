package io.wondrous.sns.data.model.sharedchat.suggestions

/**
 * Which message the suggestions are for: the first of a conversation, or the first answer.
 */
enum class ChatSuggestionType {
    FIRST_MESSAGE,
    FIRST_RESPONSE
}
