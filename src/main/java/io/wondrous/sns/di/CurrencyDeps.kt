package io.wondrous.sns.di

import io.wondrous.sns.EconomyManager

/**
 * What the currency components take from their host.
 */
interface CurrencyDeps {
    fun economyManager(): EconomyManager
}
