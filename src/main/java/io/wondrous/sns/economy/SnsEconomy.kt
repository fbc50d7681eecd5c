package io.wondrous.sns.economy

/**
 * The user's wallets, one per currency code.
 */
interface SnsEconomy {

    /** The wallet registered for [currencyCode], or null when there is none. */
    fun getWallet(currencyCode: String): SnsWallet?

    /** Reloads the balances from the server. */
    fun forceUpdate()
}
