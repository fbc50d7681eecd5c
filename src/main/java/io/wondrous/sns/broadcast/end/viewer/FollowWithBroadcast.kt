package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast

internal object FollowWithBroadcast : (Boolean, Broadcast) -> Pair<Boolean, Broadcast> {
    override fun invoke(follow: Boolean, broadcast: Broadcast): Pair<Boolean, Broadcast> {
        // Pairs the wanted follow state with its broadcast for FollowStreamerHandler.
        return follow to broadcast
    }
}
