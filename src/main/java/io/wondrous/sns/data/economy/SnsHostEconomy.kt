/*
 * Defines a host's currency balance stream, plus library-only hooks that apply balances or fall
 * back to a full refresh.
 */
package io.wondrous.sns.data.economy

import androidx.annotation.RestrictTo

import io.reactivex.Observable
import io.wondrous.sns.util.extensions.otherwise

interface SnsHostEconomy {
    val balance: Observable<Long>

    fun forceUpdate()

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun updateBalance(balance: CurrencyBalance): Boolean

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun updateBalances(balances: List<CurrencyBalance>?) {
        if (balances == null) {
            forceUpdate()
        } else {
            // map calls updateBalance on every entry before any reduces the results, so no entry
            // is skipped.
            balances.map(::updateBalance).any { it }.otherwise(::forceUpdate)
        }
    }
}
