package io.wondrous.sns

import io.wondrous.sns.broadcast.BroadcastMode
import ss.JoinPromotionUpdate

private class GuestModeUpdater(
    private val guestModeUpdated: JoinPromotionUpdate,
    private val fragment: BroadcastFragment
) : () -> BroadcastMode {

    /**
     * Publishes the current mode to guestModeUpdated, then hands it to the caller.
     */
    override fun invoke(): BroadcastMode {
        guestModeUpdated.onNext(fragment.currentBroadcastMode)
        return fragment.currentBroadcastMode
    }
}
