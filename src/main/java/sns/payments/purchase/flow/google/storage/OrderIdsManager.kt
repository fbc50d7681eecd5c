package sns.payments.purchase.flow.google.storage

import io.reactivex.Completable
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth

/**
 * Releases the orders that were authorized but that no purchase settled.
 */
class OrderIdsManager(
    private val storage: OrderIdsStorage,
    private val auth: GooglePurchaseFlowAuth
) {

    /**
     * Deauthorizes every stored order that is not one of [activeOrderIds]; an order that fails to
     * deauthorize stays stored for the next try.
     */
    fun releaseOrders(activeOrderIds: Set<String>): Completable =
        Completable.merge(
            (storage.orderIds() - activeOrderIds).map { orderId ->
                auth.deauthorize(orderId).onErrorComplete()
            }
        )
}
