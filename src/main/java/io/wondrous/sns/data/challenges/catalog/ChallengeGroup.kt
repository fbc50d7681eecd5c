package io.wondrous.sns.data.challenges.catalog

/**
 * Whom a challenge is for: viewers, streamers or all users.
 */
enum class ChallengeGroup {
    VIEWER,
    STREAMER,
    ALL,
    UNKNOWN
}
