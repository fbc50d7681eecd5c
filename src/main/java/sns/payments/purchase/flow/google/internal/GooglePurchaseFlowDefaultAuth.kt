/*
 * Links order authorization on the server to local bookkeeping of order ids. authorize makes a new
 * id, stores it once the server accepts the order, and returns it for the purchase. deauthorize
 * and confirmed both drop the id from storage; deauthorize does so only after the server releases
 * the order.
 */
package sns.payments.purchase.flow.google.internal

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.PaymentsRepository
import io.wondrous.sns.data.economy.AuthorizeGoogleOrderRequest
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.PaymentType
import java.util.UUID
import sns.payments.purchase.flow.google.GooglePurchaseFlowAuth
import sns.payments.purchase.flow.google.storage.OrderIdsStorage

/**
 * Authorizes orders with the payments server and keeps their ids until the purchase settles.
 */
class GooglePurchaseFlowDefaultAuth(
    private val paymentsRepository: PaymentsRepository,
    private val orderIdsStorage: OrderIdsStorage
) : GooglePurchaseFlowAuth {

    override fun authorize(product: PaymentProduct, sku: String): Single<String> {
        val orderId = UUID.randomUUID().toString()
        // Only the first response counts. If the stream fails or ends empty, the Single errors and
        // the id is never stored.
        return paymentsRepository.authorizeOrder(
            AuthorizeGoogleOrderRequest(orderId, product.id, sku, inAppPurchase = true)
        )
            .firstOrError()
            .doOnSuccess { orderIdsStorage.add(orderId) }
            .map { orderId }
    }

    /**
     * The id leaves storage only when the server call completes. If the call fails, the id stays
     * stored, so a later OrderIdsManager.releaseOrders pass tries it again.
     */
    override fun deauthorize(orderId: String): Completable =
        paymentsRepository.deauthorizeOrder(orderId, PaymentType.GOOGLE)
            .doOnComplete { orderIdsStorage.remove(orderId) }

    override fun confirmed(orderId: String): Completable =
        Completable.fromAction { orderIdsStorage.remove(orderId) }
}
