package io.wondrous.sns.data.model.nextguest

/**
 * The lengths a host can give a next-guest round, in seconds.
 */
enum class NextGuestRoundTime(val timeInSec: Int) {
    ONE_MIN(60),
    TWO_MINS(120),
    THREE_MINS(180),
    FIVE_MINS(300)
}
