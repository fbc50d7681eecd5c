package sns.payments.purchase

import androidx.lifecycle.LiveData
import io.wondrous.sns.data.model.PaymentProduct

/**
 * What a purchase flow fragment offers the screen that hosts it.
 */
interface PurchaseFlowCallback {
    fun onProductSelected(product: PaymentProduct)

    fun getCurrencyName(): CharSequence

    fun formattedBalance(): LiveData<CharSequence>

    fun purchaseState(): LiveData<PurchaseState>

    /** Emits when the host should close the purchase screen. */
    fun leavePurchaseFlow(): LiveData<Unit>
}
