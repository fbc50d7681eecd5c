package io.wondrous.sns.broadcast.events

import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the last broadcast loaded while the app runs, until someone polls it. A newer load
 * replaces one that was not polled yet.
 */
class RuntimeBroadcastEventManager {

    private val broadcastLoaded = AtomicReference<BroadcastLoadEvent?>()

    /** A video without user details tells of no one, so it is not kept. */
    fun addBroadcastLoaded(video: SnsVideo, source: String?) {
        video.userDetails?.let { addUserDetails(it, source) }
    }

    fun addUserDetails(userDetails: SnsUserDetails, source: String?) {
        broadcastLoaded.set(BroadcastLoadEvent(userDetails, source))
    }

    /** The last broadcast loaded, or null; either way nothing is left to poll after. */
    fun pollBroadcastLoaded(): BroadcastLoadEvent? = broadcastLoaded.getAndSet(null)
}
