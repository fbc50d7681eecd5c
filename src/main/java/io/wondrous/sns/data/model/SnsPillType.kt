package io.wondrous.sns.data.model

/**
 * What a leaderboard entry's pill shows beside the user.
 */
enum class SnsPillType {
    DEFAULT,
    UNIQUE_GIFTER,
    DIAMONDS,
    XP,
    SUBSCRIBERS
}
