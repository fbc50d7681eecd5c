package io.wondrous.sns.data.model

/**
 * Where a broadcast shows its timed icons (contests, bingo): at the top of the screen or at the
 * bottom.
 */
enum class SnsTimedIconPlacement {
    TOP,
    BOTTOM
}
