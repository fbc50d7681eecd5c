/*
 * Pairs a currency code with its balance, held as a Double.
 */
package io.wondrous.sns.api.tmg.economy.model

data class TmgCurrencyBalance(
    val currencyCode: String,
    val balance: Double
)
