/*
 * Fetches a video's user details if needed, then emits that same video.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.reactivex.SingleSource
import io.wondrous.sns.data.model.SnsVideo

internal object BroadcastUserDetailsFetcher : (SnsVideo) -> SingleSource<SnsVideo>? {
    override fun invoke(b: SnsVideo): SingleSource<SnsVideo>? {
        // Yields null when the video has no user details, so no fetch starts.
        return b.userDetails?.fetchIfNeeded()
            ?.map(BroadcastForUserDetails(b))
    }
}
