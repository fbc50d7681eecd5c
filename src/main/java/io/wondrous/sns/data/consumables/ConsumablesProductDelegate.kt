/*
 * Holds a consumable's server fields and maps them onto the Product and ConsumablesProduct
 * members. The purchase and exchange values come from the two costs, the readable cost from price,
 * and the description and thumbnail from their own fields. There is no upsell text. Equality,
 * hashing and copies come from the data class.
 */
package io.wondrous.sns.data.consumables

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.data.model.gifts.ProductRequirements

/**
 * A consumable as the server lists it, before its kind adds its own details; [price] is the
 * formatted purchase price and [quantity] how many the user holds.
 */
data class ConsumablesProductDelegate(
    val category: ConsumablesProductCategory,
    override val categoryType: ConsumablesProductCategoryType,
    override val name: String?,
    override val categories: Set<String>,
    val requirements: ProductRequirements,
    override val promotion: SnsProductPromotion,
    override val id: String,
    override val productSku: String,
    val price: String,
    val purchaseCost: CurrencyAmount,
    val exchangeCost: CurrencyAmount,
    override val productImageUrl: String?,
    val thumbnailImageUrl: String?,
    val productDescription: String?,
    override val quantity: Int = 0
) : ConsumablesProduct {

    override val purchaseValue: CurrencyAmount
        get() = purchaseCost

    override val exchangeValue: CurrencyAmount
        get() = exchangeCost

    override val humanReadableCost: String
        get() = price

    /**
     * Consumables carry no upsell text; every instance reports null.
     */
    override val upsellText: String?
        get() = null

    override val description: String?
        get() = productDescription

    override val productThumbnailUrl: String?
        get() = thumbnailImageUrl

    /**
     * Naming category as well leaves only the generated data-class copy able to take the call.
     * With quantity alone, the call would resolve to this method and recurse. For example, copy(5)
     * on a product holding 0 gives an equal product holding 5.
     */
    override fun copy(quantity: Int): ConsumablesProduct = copy(quantity = quantity, category = category)
}
