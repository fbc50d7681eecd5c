/*
 * Reports a viewer follow of the broadcast's user to the tracker under a fixed source label.
 */
package io.wondrous.sns.broadcast.end.viewer

import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.tracking.BroadcastTracker

internal class ViewerFollowTracker(
    private val tracker: BroadcastTracker,
    private val broadcast: SnsVideo
): (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Fires regardless of the result's variant; userDetails must be non-null or this throws.
        tracker.onViewerFollowedMember("live_end_broadcast", broadcast.userDetails!!, broadcast)
    }
}
