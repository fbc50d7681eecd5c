package io.wondrous.sns.api.tmg.sharedchat.response

/**
 * The suggested opening lines of a chat, each with its id and text.
 */
data class TmgChatSuggestionsResponse(
    val suggestions: List<Suggestion>
) {
    data class Suggestion(
        val id: String,
        val text: String
    )
}
