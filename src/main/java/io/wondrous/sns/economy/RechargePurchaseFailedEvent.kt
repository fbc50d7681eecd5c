/*
 * Log event wrapping the failed recharge purchase's details; symbol returns the event name, so the
 * two never differ.
 */
package io.wondrous.sns.economy

import io.wondrous.sns.logger.SnsLogEvent

/**
 * Logs event for purchase failed
 */
data class RechargePurchaseFailedEvent(
    val rechargePurchaseInfo: RechargePurchaseInfo
) : SnsLogEvent {
    override val symbol: String
        get() = eventName
    override val eventName: String
        get() = "RechargePurchaseFailedEvent"
}
