package io.wondrous.sns.data

/**
 * Guests broadcasting in other users' broadcasts.
 */
interface VideoGuestRepository {

    /**
     * The current user's guest id in the broadcast [channel] when they are broadcasting in it as
     * a guest, else null.
     */
    fun guestIdIfCurrentlyBroadcasting(channel: String): String?
}
