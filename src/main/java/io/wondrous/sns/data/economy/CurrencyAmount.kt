package io.wondrous.sns.data.economy

/**
 * An [amount] of the currency named by [currencyCode], as a price or a value paid out.
 */
data class CurrencyAmount(
    val currencyCode: String,
    val amount: Float,
)
