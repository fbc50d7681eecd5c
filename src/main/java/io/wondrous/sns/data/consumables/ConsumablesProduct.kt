package io.wondrous.sns.data.consumables

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.data.model.SnsProductPromotion

/**
 * An item the user buys and keeps in the inventory until used; [quantity] is how many are held.
 */
interface ConsumablesProduct : Product {
    override val purchaseValue: CurrencyAmount
    val categoryType: ConsumablesProductCategoryType
    /** The catalog categories the product is listed under; the menu tabs show products by them. */
    val categories: Set<String>
    val name: String?
    val description: String?
    val productThumbnailUrl: String?
    val quantity: Int
    val promotion: SnsProductPromotion

    /**
     * This product holding [quantity] items.
     */
    fun copy(quantity: Int): ConsumablesProduct
}
