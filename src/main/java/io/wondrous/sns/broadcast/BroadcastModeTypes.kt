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
}
