/*
 * Turns a follow flag and broadcast into a follow or unfollow request on the view model, emitting
 * the flag the button should show next.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.tracking.BroadcastTracker

internal class FollowStreamerHandler(
    private val model: BroadcastEndViewerViewModel,
    private val broadcastId: String,
    private val broadcastTracker: BroadcastTracker
) : (Pair<Boolean, SnsVideo>) -> ObservableSource<Boolean> {

    override fun invoke(pair: Pair<Boolean, SnsVideo>): ObservableSource<Boolean> {
        val (follow, broadcast) = pair
        return if (follow) {
            // Requires non-null userDetails; each follow result is tracked, then mapped to true
            // regardless of outcome.
            model.followUser(broadcast.userDetails!!.tmgUserId, "end_stream_viewer", broadcastId)
                .doOnNext(ViewerFollowTracker(broadcastTracker, broadcast))
                .map(FollowResultSuccess)
        } else {
            // Unfollow emissions all map to false, with no tracking.
            model.unfollowUser(broadcast.userDetails!!.tmgUserId)
                .map(UnfollowResultFalse)
        }
    }
}
