/*
 * Forwards billing flow callbacks to the store purchase view model, with one view model call per
 * event.
 */
package com.obbevio.store

import com.obbevio.billing.BillingError

class GoogleFlowListener(
    private val viewModel: StorePurchaseViewModel
) {
    fun onUserBlocked() {
        viewModel.setUserBlocked()
    }

    fun onPrePayment() {
        viewModel.prePayment()
    }

    fun onPurchaseCompleted() {
        viewModel.purchaseSucceeded()
    }

    fun onPurchaseFailed(error: BillingError) {
        // A user cancellation is reported as a cancel rather than an error; every other billing
        // error goes to purchaseError.
        if (error == BillingError.UserCancelled) {
            viewModel.purchaseCanceled()
        } else {
            viewModel.purchaseError(error)
        }
    }
}
