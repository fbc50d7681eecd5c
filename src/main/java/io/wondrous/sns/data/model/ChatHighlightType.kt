package io.wondrous.sns.data.model

/**
 * How a chat row is highlighted, or [NONE].
 */
enum class ChatHighlightType {
    NONE
}
