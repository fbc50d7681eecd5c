package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount
import java.util.Currency

/**
 * A product bought through a store: [storeSku] names it in the store, [value] is what the user
 * receives.
 */
interface PaymentProduct : Product {
    override val purchaseValue: CurrencyAmount
    override val exchangeValue: CurrencyAmount
    val currency: Currency
    val value: Int
    val storeSku: String?
    val purchasable: Boolean
    val isDefaultSelected: Boolean
    val discountText: String?
}
