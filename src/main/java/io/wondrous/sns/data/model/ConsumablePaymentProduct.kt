/*
 * Combines a payment product and a consumables product into one Product. The ID, SKU, cost, upsell
 * text and currency values come from the payment side. The name, description and consumable ID
 * come from the consumables side.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.consumables.ConsumablesMysteryBox
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.economy.CurrencyAmount

data class ConsumablePaymentProduct(
    val paymentProduct: PaymentProduct,
    val consumablesProduct: ConsumablesProduct
) : Product {

    override val id: String = paymentProduct.id
    override val productSku: String = paymentProduct.productSku
    override val humanReadableCost: String? = paymentProduct.humanReadableCost
    override val upsellText: String? = paymentProduct.upsellText
    /**
     * The consumables thumbnail wins, and the payment image is used only when that thumbnail is
     * null.
     */
    override val productImageUrl: String? = consumablesProduct.productThumbnailUrl
        ?: paymentProduct.productImageUrl
    override val purchaseValue: CurrencyAmount? = paymentProduct.purchaseValue
    override val exchangeValue: CurrencyAmount = paymentProduct.exchangeValue

    val consumableId = consumablesProduct.id
    val name: String? = consumablesProduct.name
    val description: String? = consumablesProduct.description
    /**
     * Recomputed on each read, this is true only when the consumable is a mystery box.
     */
    val shouldShowDetails
        get() = consumablesProduct is ConsumablesMysteryBox
}
