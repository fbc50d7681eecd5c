package io.wondrous.sns.data.model.gifts

/**
 * One requirement a user must meet to get a product.
 */
sealed class ProductRequirement

/**
 * Met while the user holds a subscription product [sku].
 */
data class SubscriptionProductRequirement(val sku: String) : ProductRequirement()

/**
 * Met while the user holds the inventory product [sku].
 */
data class InventoryProductRequirement(val sku: String) : ProductRequirement()

/**
 * A requirement this client does not know; it is never met.
 */
data class UnknownProductRequirement(
    val type: String,
    val target: String,
    val value: String
) : ProductRequirement()
