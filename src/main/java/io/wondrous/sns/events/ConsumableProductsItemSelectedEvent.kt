/*
 * Log event for a consumable product being picked, carrying its SKU, tracking source and a session
 * id that may be null; the symbol mirrors the name.
 */
package io.wondrous.sns.events

import io.wondrous.sns.economy.ConsumableInAppTrackingSource
import io.wondrous.sns.logger.SnsLogEvent

data class ConsumableProductsItemSelectedEvent(
    val productSku: String,
    val iapTrackingSource: ConsumableInAppTrackingSource,
    val sessionId: String?
) : SnsLogEvent {
    override val symbol: String get() = eventName
    override val eventName: String get() = "Consumable IAP Item Selected"
}
