package io.wondrous.sns.bonus

/**
 * State of a screen's content: loading, shown, empty or failed (a missing connection apart from other errors).
 */
enum class ContentState {
    LOADING, NO_LOADING, CONTENT, EMPTY_DATA, ERROR, ERROR_NO_CONNECTION
}
