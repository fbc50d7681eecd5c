/*
 * Log event for a failure to load recharge products. Its symbol repeats its event name, and
 * KEY_DETAILS names a "details" entry.
 */
package sns.payments.data.events

import io.wondrous.sns.logger.SnsLogEvent

class RechargeProductsLoadingErrorEvent : SnsLogEvent {
    companion object {
        const val KEY_DETAILS = "details"
    }

    override val symbol: String
        get() = eventName
    override val eventName: String
        get() = "Recharge Products Loading Error"
}
