/*
 * Pairs the follow state with the broadcaster's first name; throws NullPointerException when the
 * video has no user details.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.broadcast.end.viewer.data.FollowButtonStateData
import io.wondrous.sns.data.model.SnsVideo

internal object ShowFollowSnackBarPair : (FollowButtonStateData, SnsVideo) -> Pair<Boolean, String> {
    override fun invoke(follow: FollowButtonStateData, broadcast: SnsVideo): Pair<Boolean, String> = follow.isFollowing to broadcast.userDetails!!.firstName
}
