package io.wondrous.sns

import io.reactivex.SingleSource
import io.wondrous.sns.data.model.Broadcast

private object OnBroadcastLoadMapper : (Broadcast) -> SingleSource<Broadcast> {
    /**
     * Throws if userDetails is null; otherwise fetches details before mapping.
     */
    override fun invoke(video: Broadcast): SingleSource<Broadcast> =
        video.userDetails!!
        .fetchIfNeeded()
        .map(BroadcastMapper(video))
}
