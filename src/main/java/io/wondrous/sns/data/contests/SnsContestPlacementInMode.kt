package io.wondrous.sns.data.contests

/**
 * The broadcast modes in which a contest's placement is shown.
 */
enum class SnsContestPlacementInMode {
    BATTLES,
    LIVE,
    ALL
}
