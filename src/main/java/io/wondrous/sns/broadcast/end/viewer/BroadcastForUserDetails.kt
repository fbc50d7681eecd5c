package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.model.SnsUserDetails

/**
 * Discards the fetched user details and re-emits the captured broadcast.
 */
internal class BroadcastForUserDetails(private val broadcast: Broadcast) : (SnsUserDetails) -> Broadcast {
    override fun invoke(it: SnsUserDetails): Broadcast {
        return broadcast
    }
}
