/*
 * Pairs a currency code with its balance as a Long amount.
 */
package io.wondrous.sns.data.economy

data class CurrencyBalance(
    val currencyCode: String,
    val balance: Long,
)
