/*
 * Catalog payment product holding every PaymentProduct field as a constructor property. Its one
 * behaviour lets callers swap in a localized price, purchase value and currency.
 */
package io.wondrous.sns.data.model.payments

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.PaymentProduct
import java.util.Currency

/**
 * A product of a TMG payment catalog.
 */
data class TmgCatalogPaymentProduct(
    override val id: String,
    override val productSku: String,
    override val storeSku: String?,
    override val value: Int,
    override val purchaseValue: CurrencyAmount,
    override val exchangeValue: CurrencyAmount,
    override val currency: Currency,
    override val humanReadableCost: String?,
    override val upsellText: String?,
    override val discountText: String?,
    override val productImageUrl: String?,
    override val purchasable: Boolean,
    override val isDefaultSelected: Boolean
) : PaymentProduct {

    /**
     * Delegates to the generated data-class copy with named arguments. Only humanReadableCost,
     * purchaseValue and currency change; id, SKUs, texts and flags are kept.
     */
    override fun copy(displayPrice: String?, purchaseValue: CurrencyAmount, currency: Currency): PaymentProduct =
        copy(humanReadableCost = displayPrice, purchaseValue = purchaseValue, currency = currency)
}
