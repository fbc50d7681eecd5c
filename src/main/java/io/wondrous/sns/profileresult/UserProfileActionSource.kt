package io.wondrous.sns.profileresult

/**
 * Describes the source of action
 */
enum class UserProfileActionSource {
    STREAMER_PROFILE,
    MINI_PROFILE,
    /**
     * Used when the action came from neither profile screen.
     */
    UNKNOWN
}
