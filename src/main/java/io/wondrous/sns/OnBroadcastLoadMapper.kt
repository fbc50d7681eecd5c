/*
 * Fetches the video's user details when needed, then maps the result with BroadcastMapper; throws
 * if details are null.
 */
package io.wondrous.sns

import io.reactivex.SingleSource
import io.wondrous.sns.data.model.SnsVideo

private object OnBroadcastLoadMapper : (SnsVideo) -> SingleSource<SnsVideo> {
    override fun invoke(video: SnsVideo): SingleSource<SnsVideo> =
        video.userDetails!!
        .fetchIfNeeded()
        .map(BroadcastMapper(video))
}
