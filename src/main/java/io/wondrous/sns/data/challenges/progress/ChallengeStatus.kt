package io.wondrous.sns.data.challenges.progress

/**
 * Where the user stands with a challenge: running, completed, or its reward claimed.
 */
enum class ChallengeStatus {
    ACTIVE,
    COMPLETED,
    CLAIMED,
    UNKNOWN
}
