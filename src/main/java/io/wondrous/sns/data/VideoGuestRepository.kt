package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

/**
 * Guests broadcasting in other users' broadcasts.
 */
interface VideoGuestRepository {

    /**
     * The current user's guest id in the broadcast [channel] when they are broadcasting in it as
     * a guest, else null.
     */
    fun guestIdIfCurrentlyBroadcasting(channel: String): String?

    /**
     * The streamer accepts the guest request [guestBroadcastId]: that guest goes on.
     */
    fun acceptGuestBroadcastRequest(guestBroadcastId: String): Single<SnsVideoGuestBroadcast>

    /**
     * Ends the guest broadcast [guestBroadcastId]; [reason] is its end status, null for a plain end.
     */
    fun endGuestBroadcast(guestBroadcastId: String, reason: String?): Single<SnsVideoGuestBroadcast>

    /**
     * Ends the guest broadcast [currentGuestBroadcastId] and puts the guest of the request
     * [guestBroadcastId] on in its place.
     */
    fun replaceGuestBroadcast(currentGuestBroadcastId: String, guestBroadcastId: String): Single<SnsVideoGuestBroadcast>

    /**
     * The guest now broadcasting in [broadcastId].
     */
    fun getGuestBroadcaster(broadcastId: String): Single<SnsVideoGuestBroadcast>
}
