/*
 * Base fragment that implements the currency purchase listener with no-op callbacks, so subclasses
 * override only the ones they need.
 */
package com.obbevio.store

import com.obbevio.billing.BillingError
import com.obbevio.fragment.DumpableFragment
import com.obbevio.store.products.CurrencyProductPurchaseListener

abstract class StoreAwareFragment(
    name: String
) : DumpableFragment(name), CurrencyProductPurchaseListener {
    override fun setLoading(loading: Boolean) = Unit
    override fun showCurrencyBalance(coinBalanceTotal: Long) = Unit
    override fun showUserBlocked() = Unit
    override fun onPurchaseComplete() = Unit
    override fun onPurchaseError(error: BillingError) = Unit

    /**
     * linkId stays abstract, so each subclass must supply it.
     */
    abstract override fun linkId(): String
}
