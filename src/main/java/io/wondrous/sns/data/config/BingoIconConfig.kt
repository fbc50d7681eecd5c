package io.wondrous.sns.data.config

/**
 * Timings of the gift bingo icon among the broadcast's timed icons: how long it shows before the
 * next icon, how long its sparkle plays, and how long it stays after a gift.
 */
data class BingoIconConfig(
    val showInContestsTimeInMs: Long,
    val sparkleTimeInMs: Long,
    val persistOnGiftTimeInMs: Long
)
