package sns.payments.purchase.flow.google.internal

import io.reactivex.Completable
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsPurchase
import sns.payments.purchase.flow.google.GooglePurchaseFlowHandler

/**
 * The handler the purchase flow uses when the host gives no [GooglePurchaseFlowHandler.Factory]:
 * it consumes the purchase.
 */
class GooglePurchaseFlowDefaultHandler : GooglePurchaseFlowHandler {

    override fun handlePurchase(client: SnsGoogleBillingClient, purchase: SnsPurchase): Completable =
        client.consumePurchase(purchase.purchaseToken)
}
