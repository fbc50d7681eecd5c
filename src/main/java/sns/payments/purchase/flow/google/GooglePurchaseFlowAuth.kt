package sns.payments.purchase.flow.google

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.PaymentProduct

/**
 * Authorizes a Google purchase before it is confirmed. The host may wrap the default one through
 * its [Factory].
 */
interface GooglePurchaseFlowAuth {

    /** Authorizes an order for [product], bought as [sku]; emits the order's id. */
    fun authorize(product: PaymentProduct, sku: String): Single<String>

    /** Withdraws the authorization of an order that no purchase settled. */
    fun deauthorize(orderId: String): Completable

    /** Marks the order as settled by a confirmed purchase. */
    fun confirmed(orderId: String): Completable

    fun interface Factory {
        fun create(defaultAuth: GooglePurchaseFlowAuth): GooglePurchaseFlowAuth
    }
}
