/*
 * Combines a follow flag and a broadcast into a Pair, the shape FollowStreamerHandler takes.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo

internal object FollowWithBroadcast : (Boolean, SnsVideo) -> Pair<Boolean, SnsVideo> {
    override fun invoke(follow: Boolean, broadcast: SnsVideo): Pair<Boolean, SnsVideo> {
        return follow to broadcast
    }
}
