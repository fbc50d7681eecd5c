package io.wondrous.sns.data.model.gifts

/**
 * An [amount] of the [currency] a product pays out.
 */
data class ProductAward(
    val amount: Int,
    val currency: String
)
