package io.wondrous.sns.broadcast

/**
 * What the broadcast screen is showing: a plain stream, a battle, a next date or next guest game,
 * or a stream with one guest or several guests.
 */
sealed class BroadcastMode {

    object Default : BroadcastMode()

    object Battle : BroadcastMode()

    object NextDate : BroadcastMode()

    object NextGuest : BroadcastMode()

    /** One guest; isLargeGuestDisplay when the guest's video is shown large. */
    data class SingleGuest(val isLargeGuestDisplay: Boolean) : BroadcastMode()

    object MultiGuest : BroadcastMode()

    /**
     * The mode's number as callers that switch on it count: a plain stream 0, a battle 1, a stream
     * with guests 2, a next date or next guest game 3.
     */
    fun ordinal(): Int = when (this) {
        Default -> 0
        Battle -> 1
        is SingleGuest, MultiGuest -> 2
        NextDate, NextGuest -> 3
    }
}
