/*
 * Maps a has-channel flag to a completable, so a call flow can leave the streaming channel before
 * it continues.
 */
package io.wondrous.sns.videocalling

import io.wondrous.sns.broadcast.StreamingViewModel
import io.reactivex.Completable

// Leaves the current channel only when there is one
internal class MaybeLeaveTransform(
    private val streamingViewModel: StreamingViewModel,
) : (Boolean) -> Completable {

    override fun invoke(hasChannel: Boolean): Completable {
        return if(hasChannel) {
            // The value from leaving is dropped, and only completion or an error reaches the
            // caller.
            streamingViewModel.leaveCurrentChannel().ignoreElement()
        } else {
            Completable.complete()
        }
    }
}
