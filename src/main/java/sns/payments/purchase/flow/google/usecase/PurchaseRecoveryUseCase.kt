package sns.payments.purchase.flow.google.usecase

import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Completable
import io.reactivex.Observable
import sns.payments.google.billing.SnsGoogleBillingClient
import sns.payments.google.billing.SnsPurchase
import sns.payments.google.billing.SnsSkuType
import sns.payments.purchase.flow.google.GooglePurchaseFlowHandler
import sns.payments.purchase.flow.google.storage.OrderIdsManager

/**
 * Recovers the purchases that were bought but never confirmed (the app died, the network failed),
 * then releases the orders that no purchase settled.
 */
class PurchaseRecoveryUseCase(
    private val billingClient: SnsGoogleBillingClient,
    private val confirmUseCase: PurchaseConfirmUseCase,
    private val features: SnsFeatures,
    private val orderIdsManager: OrderIdsManager,
    private val handler: GooglePurchaseFlowHandler,
    private val inAppRecoveryEnabled: Boolean
) {

    fun recoverPurchases(): Completable =
        Completable.concatArray(recoverInAppPurchases(), recoverSubscriptions())

    /** Bought in-app purchases are still owned until confirmed (consumed). */
    private fun recoverInAppPurchases(): Completable {
        if (!inAppRecoveryEnabled) return Completable.complete()
        return billingClient.queryPurchases(SnsSkuType.INAPP)
            .flatMapCompletable { purchases ->
                Observable.fromIterable(purchases)
                    .concatMapCompletable { confirmUseCase.confirmPurchase(it) }
                    .andThen(Completable.defer { orderIdsManager.releaseOrders(pendingOrderIds(purchases)) })
            }
    }

    /** Subscriptions are kept, not consumed: those not acknowledged yet are acknowledged. */
    private fun recoverSubscriptions(): Completable {
        if (!features.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS)) return Completable.complete()
        return billingClient.queryPurchases(SnsSkuType.SUBS)
            .flatMapCompletable { purchases ->
                Observable.fromIterable(purchases)
                    .filter { it.state == SnsPurchase.State.PURCHASED && !it.acknowledged }
                    .concatMapCompletable { billingClient.acknowledgePurchase(it.purchaseToken) }
            }
    }

    /** The orders of purchases still pending keep their authorization. */
    private fun pendingOrderIds(purchases: List<SnsPurchase>): Set<String> =
        purchases.filter { it.state == SnsPurchase.State.PENDING }
            .mapNotNull { it.obfuscatedAccountId }
            .toSet()
}
