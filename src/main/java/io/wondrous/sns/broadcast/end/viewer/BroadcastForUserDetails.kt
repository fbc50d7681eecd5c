/*
 * Ignores the user details it receives and returns the broadcast captured at construction, so a
 * details fetch maps back to its video.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsUserDetails

internal class BroadcastForUserDetails(private val broadcast: SnsVideo) : (SnsUserDetails) -> SnsVideo {
    override fun invoke(it: SnsUserDetails): SnsVideo {
        return broadcast
    }
}
