package io.wondrous.sns.broadcast.end.viewer

import io.reactivex.SingleSource
import io.wondrous.sns.data.model.Broadcast

internal object BroadcastUserDetailsFetcher : (Broadcast) -> SingleSource<Broadcast>? {
    override fun invoke(b: Broadcast): SingleSource<Broadcast>? {
        // This is null when the broadcast has no user details, so nothing is fetched.
        return b.userDetails?.fetchIfNeeded()
            ?.map(BroadcastForUserDetails(b))
    }
}
