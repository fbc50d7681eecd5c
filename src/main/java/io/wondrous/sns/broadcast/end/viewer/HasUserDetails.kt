package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.Broadcast

/**
 * Broadcasts failing this check would crash the !! dereference in FollowStreamerHandler.
 */
internal object HasUserDetails: (Broadcast) -> Boolean {
    override fun invoke(it: Broadcast): Boolean {
        return it.userDetails != null
    }
}
