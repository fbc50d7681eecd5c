package io.wondrous.sns.nextdate.streamer

/**
 * The round lengths a host can pick in the next-guest settings, in seconds.
 */
enum class RoundTime(val timeInSec: Int) {
    ONE_MIN(60),
    ONE_AND_HALF_MIN(90),
    TWO_MINS(120),
    THREE_MINS(180),
    FIVE_MINS(300)
}
