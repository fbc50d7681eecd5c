/*
 * Pairs the reason a broadcast ended with the auto-next setting, and works out once, at
 * construction, where the viewer goes next.
 */
package io.wondrous.sns.broadcast

import io.wondrous.sns.NextBroadcastDestination
import io.wondrous.sns.NextBroadcastReason

data class NextBroadcastEvent(
        val reason: NextBroadcastReason,
        private val isAutoNextEnabled: Boolean
) {

    /**
     * Auto-next wins over every reason, so REASON_BANNED with auto-next on still gives AUTO_NEXT;
     * with it off, any unlisted reason also gives AUTO_NEXT.
     */
    val nextDestination = when {
        isAutoNextEnabled -> NextBroadcastDestination.AUTO_NEXT
        else -> when (reason) {
            NextBroadcastReason.REASON_TIMED_OUT,
            NextBroadcastReason.REASON_UNEXPECTED_END,
            NextBroadcastReason.REASON_LOAD_ERROR,
            NextBroadcastReason.REASON_UNKNOWN -> NextBroadcastDestination.END_SCREEN
            NextBroadcastReason.REASON_BANNED,
            NextBroadcastReason.REASON_BLOCKED -> NextBroadcastDestination.EXIT
            else -> NextBroadcastDestination.AUTO_NEXT
        }
    }
}
