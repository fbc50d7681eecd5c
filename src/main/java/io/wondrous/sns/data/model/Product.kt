package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount

/**
 * Something the user can buy: what it costs ([purchaseValue]) and what it gives ([exchangeValue]).
 */
interface Product {
    val id: String
    val productSku: String
    val humanReadableCost: String?
    val upsellText: String?
    val productImageUrl: String?
    val purchaseValue: CurrencyAmount?
    val exchangeValue: CurrencyAmount?
}
