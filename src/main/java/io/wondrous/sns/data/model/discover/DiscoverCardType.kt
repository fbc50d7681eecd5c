package io.wondrous.sns.data.model.discover

/**
 * The shapes of the cards in the discover feed.
 */
enum class DiscoverCardType {
    LARGE_SQUARE,
    LARGE_PORTRAIT,
    MEDIUM_SQUARE,
    MEDIUM_PORTRAIT,
    CIRCLE,
    LANDSCAPE_BATTLE
}
