/*
 * Connects a host fragment to a purchase-flow fragment, reports purchase results as toasts, and
 * tells the host when the flow ends. Construction finds or adds the flow fragment by tag. Once the
 * host's view lifecycle owner exists, it subscribes to the flow's leave and purchase-state
 * streams. onProductSelected records the chosen product and forwards its payment product to the
 * flow. Success, failure and leaving clear the record and invoke the completion callback; a
 * cancellation only shows its optional message.
 */
package io.wondrous.sns.consumables.purchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meetme.util.androidx.fragment.findOrAddNow
import com.meetme.util.androidx.lifecycle.observe
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.data.model.ConsumablePaymentProduct
import io.wondrous.sns.economy.RechargeMenuSource
import javax.inject.Inject
import sns.payments.purchase.PurchaseFlowCallback
import sns.payments.purchase.PurchaseFlowFragmentFactory
import sns.payments.purchase.PurchaseState

/**
 * Host listener for purchase flow completion from a [PurchaseFlowFragmentFactory]-created fragment
 * will be notified via [onPurchaseFlowCompleteCallback]
 * [onProductSelected] should be called when a user has selected a product
 */
class PurchaseConsumableUseCase @Inject constructor(
    private val fragment: Fragment,
    private val source: RechargeMenuSource,
    private val purchaseFlowFactory: PurchaseFlowFragmentFactory
) {
    /**
     * Invoked after success, failure or leaving the flow, not after a cancellation.
     */
    var onPurchaseFlowCompleteCallback: (() -> Unit)? = null

    /**
     * Kept only to name the product in the success toast; it is reset to null whenever the flow
     * completes.
     */
    private var selectedProduct: ConsumablePaymentProduct? = null
    /**
     * Reuses an existing fragment with this tag, so the factory runs only when none is found.
     */
    private var flowFragment: Fragment = fragment.findOrAddNow("purchase-flow-fragment") {
        purchaseFlowFactory.createPurchaseFlowFragment(source)
    }

    init {
        val viewLifecycleOwnerLiveData = fragment.viewLifecycleOwnerLiveData
        viewLifecycleOwnerLiveData.observe(fragment, object : Observer<LifecycleOwner> {
            override fun onChanged(viewLifecycleOwner: LifecycleOwner?) {
                // Before the host's view exists the value is null, so the observer stays
                // registered and waits for a later change.
                val castLifecycleOwner = viewLifecycleOwnerLiveData.value ?: return
                // Removing the observer here means the two subscriptions below are added only
                // once.
                viewLifecycleOwnerLiveData.removeObserver(this)
                requireFlowCallback().leavePurchaseFlow().observe(castLifecycleOwner) {
                    onPurchaseFlowCompleted()
                }

                requireFlowCallback().purchaseState().observe(castLifecycleOwner) {
                    when (it) {
                        is PurchaseState.Success -> {
                            onPurchaseSuccess(it)
                        }
                        is PurchaseState.Failed -> {
                            onPurchaseFailed(it)
                        }
                        is PurchaseState.Cancelled -> {
                            onPurchaseCancelled(it)
                        }
                    }
                }
            }
        })
    }

    private fun onPurchaseCancelled(cancelled: PurchaseState.Cancelled) {
        // Not all cancels include a message.
        cancelled.message?.let {
            fragment.toast(it)
        }
    }

    private fun onPurchaseFailed(failed: PurchaseState.Failed) {
        // Falls back to the generic error string when the failure carries no message.
        fragment.toast(
            failed.message
                ?: fragment.getString(sns.common.ui.R.string.sns_error_unexpected)
        )
        onPurchaseFlowCompleted()
    }

    private fun onPurchaseFlowCompleted() {
        selectedProduct = null
        onPurchaseFlowCompleteCallback?.invoke()
    }

    private fun onPurchaseSuccess(success: PurchaseState.Success) {
        // Example: a success with an empty message and a selected product named "Gems" shows the
        // purchase-complete string formatted with "Gems". With no message and no name, no toast is
        // shown.
        val message = when {
            !success.message.isNullOrEmpty() -> {
                success.message
            }
            selectedProduct?.name.isNullOrEmpty().not() -> {
                fragment.getString(
                    sns.core.R.string.sns_purchase_consumable_purchase_complete,
                    selectedProduct?.name
                )
            }
            else -> null
        }
        message?.let { fragment.toast(it) }
        onPurchaseFlowCompleted()
    }

    /**
     * Throws ClassCastException if the fragment from the factory does not implement
     * PurchaseFlowCallback.
     */
    private fun requireFlowCallback(): PurchaseFlowCallback = flowFragment as PurchaseFlowCallback

    fun onProductSelected(product: ConsumablePaymentProduct) {
        selectedProduct = product
        requireFlowCallback().onProductSelected(product.paymentProduct)
    }
}
