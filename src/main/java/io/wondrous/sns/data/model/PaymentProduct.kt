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

    /** The amount the product costs, in [currency]. */
    val price: Float
        get() = purchaseValue.amount

    val discount: String?
        get() = discountText

    val upsell: String?
        get() = upsellText

    /**
     * This product as the store offers it: shown as [displayPrice], costing [purchaseValue] in
     * [currency].
     */
    fun copy(displayPrice: String?, purchaseValue: CurrencyAmount, currency: Currency): PaymentProduct
}
