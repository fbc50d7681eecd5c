package io.wondrous.sns.data.contests

/**
 * Who takes part in a contest: its viewers or its streamers.
 */
enum class SnsContestUserType {
    VIEWER,
    STREAMER
}
