package io.wondrous.sns.broadcast.contest.view

/**
 * Size in which the contest preview and the timed icons are shown.
 */
enum class DisplayMode {
    NORMAL,
    COMPACT
}
