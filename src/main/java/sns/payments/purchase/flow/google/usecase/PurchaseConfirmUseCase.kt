package sns.payments.purchase.flow.google.usecase

import io.reactivex.Completable
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsPurchase
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth
import sns.payments.purchase.flow.google.GooglePurchaseFlowHandler

/**
 * Confirms a bought purchase: the handler settles it with the store, then its order is marked
 * settled. A pending purchase is left for later.
 */
class PurchaseConfirmUseCase(
    private val auth: GooglePurchaseFlowAuth,
    private val billingClient: SnsGoogleBillingClient,
    private val handler: GooglePurchaseFlowHandler
) {

    fun confirmPurchase(purchase: SnsPurchase): Completable {
        if (purchase.state != SnsPurchase.State.PURCHASED) {
            return Completable.complete()
        }
        val orderId = purchase.obfuscatedAccountId
        return handler.handlePurchase(billingClient, purchase)
            .andThen(if (orderId != null) auth.confirmed(orderId) else Completable.complete())
    }
}
