/*
 * Supplier that returns the fragment's current broadcast mode after publishing it to the subject's
 * subscribers.
 */
package io.wondrous.sns

import io.wondrous.sns.broadcast.BroadcastMode
import io.reactivex.subjects.PublishSubject

private class GuestModeUpdater(
    private val guestModeUpdated: PublishSubject<BroadcastMode>,
    private val fragment: BroadcastFragment
) : () -> BroadcastMode {

    override fun invoke(): BroadcastMode {
        guestModeUpdated.onNext(fragment.currentBroadcastMode)
        return fragment.currentBroadcastMode
    }
}
