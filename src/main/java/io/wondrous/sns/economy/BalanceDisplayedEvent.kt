/*
 * Analytics event for a displayed balance, with its parameter keys and the recharge-menu value for
 * the source key.
 */
package io.wondrous.sns.economy

import io.wondrous.sns.logger.SnsLogEvent

class BalanceDisplayedEvent : SnsLogEvent {
    override val symbol = "Balance Displayed"
    override val eventName = symbol

    companion object {
        const val KEY_SOURCE = "source"
        const val KEY_BALANCE = "balance"
        const val KEY_CURRENCY = "currency"

        const val SOURCE_RECHARGE = "recharge_menu"
    }
}
