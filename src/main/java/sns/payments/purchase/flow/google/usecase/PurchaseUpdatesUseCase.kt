package sns.payments.purchase.flow.google.usecase

import io.reactivex.Observable
import sns.payments.google.billing.SnsBillingException
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsPurchaseUpdate

/**
 * The updates of the purchase flows, each emitted once its purchases are confirmed; a purchase
 * that fails to confirm turns its update into an error update.
 */
class PurchaseUpdatesUseCase(
    private val billingClient: SnsGoogleBillingClient,
    private val confirmUseCase: PurchaseConfirmUseCase
) {

    fun purchaseUpdates(): Observable<SnsPurchaseUpdate> =
        billingClient.purchaseUpdates()
            .concatMapSingle { update ->
                Observable.fromIterable(update.purchases.orEmpty())
                    .concatMapCompletable { confirmUseCase.confirmPurchase(it) }
                    .toSingleDefault(update)
                    .onErrorReturn { SnsPurchaseUpdate(update.purchases, update.error ?: SnsBillingException.Error(it.message, null)) }
            }
}
