package com.obbevio.util.analytics.loggers.adjust

import io.wondrous.sns.economy.IRechargeMenuSource

/**
 * Told when the recharge menu opens and closes.
 */
interface TaggedEventsRechargeLogger {
    fun onRechargeMenuOpened(source: IRechargeMenuSource)

    fun onRechargeMenuClosed()
}
