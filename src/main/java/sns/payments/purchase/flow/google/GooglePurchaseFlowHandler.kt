package sns.payments.purchase.flow.google

import io.reactivex.Completable
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsPurchase

/**
 * Handles the steps of a Google purchase. The host may wrap the default one through its [Factory].
 */
interface GooglePurchaseFlowHandler {

    /** Settles a bought [purchase] with the store, so that it can be bought again. */
    fun handlePurchase(client: SnsGoogleBillingClient, purchase: SnsPurchase): Completable

    fun interface Factory {
        fun create(defaultHandler: GooglePurchaseFlowHandler): GooglePurchaseFlowHandler
    }
}
