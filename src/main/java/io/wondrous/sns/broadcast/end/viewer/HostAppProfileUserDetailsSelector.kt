/*
 * Returns a video's userDetails unchanged, null included, so callers must handle videos without
 * user details.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsUserDetails

internal object HostAppProfileUserDetailsSelector : (SnsVideo) -> SnsUserDetails? {
    override fun invoke(snsVideo: SnsVideo): SnsUserDetails? {
        return snsVideo.userDetails
    }
}
