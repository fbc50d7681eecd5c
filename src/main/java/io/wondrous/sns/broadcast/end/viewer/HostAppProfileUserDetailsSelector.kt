package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast
import io.wondrous.sns.data.model.SnsUserDetails

/**
 * Returns null when the broadcast has no user details attached.
 */
internal object HostAppProfileUserDetailsSelector : (Broadcast) -> SnsUserDetails? {
    override fun invoke(snsVideo: Broadcast): SnsUserDetails? {
        return snsVideo.userDetails
    }
}
