package io.wondrous.sns.rewards

/**
 * Why a reward provider has no ad to show.
 */
enum class AdUnavailableReason {
    INITIALIZATION_FAILED,
    AD_NOT_FOUND,
    RATE_LIMITED,
    AD_CLICKED,
    NO_PROVIDERS,
    VIDEO_ALREADY_PLAYING,
    AD_UNIT_ID_NOT_FOUND
}
