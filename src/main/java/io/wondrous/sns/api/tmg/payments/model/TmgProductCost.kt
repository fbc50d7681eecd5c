package io.wondrous.sns.api.tmg.payments.model

/**
 * A product's price in one currency.
 */
data class TmgProductCost(
    val price: Float,
    val currency: String
)
