package io.wondrous.sns.economy

import io.reactivex.Observable
import io.wondrous.sns.data.economy.CurrencyBalance

/**
 * The balance of one currency.
 */
interface SnsWallet {

    /** Emits the current balance and every change to it. */
    val balance: Observable<CurrencyBalance>

    /** Takes a balance the server returned; true when it was for this wallet's currency and was applied. */
    fun updateBalance(balance: CurrencyBalance): Boolean

    /** Applies a spend or gain of [amount] locally. */
    fun onTransaction(amount: Long)

    /** Makes the wallet of a currency. */
    interface Factory {
        fun create(currencyCode: String): SnsWallet
    }
}
