/*
 * Declares payment catalogs and order operations. Catalogs and single products arrive as
 * Observables, keyed by PaymentType. Orders are authorized, submitted, recovered or deauthorized,
 * and apart from authorizeOrder these calls return Completable. A separate authorizeOrderStatus
 * stream reports authorization state. The last two methods are parallel forms of the catalog calls
 * that wrap each list in Resource.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.economy.AuthorizeOrderRequest
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import io.wondrous.sns.data.model.SnsRecoverOrderRequest
import io.wondrous.sns.data.model.SnsSaleOrderRequest
import io.wondrous.sns.data.model.payments.AuthorizeOrderStatus
import io.wondrous.sns.data.model.payments.PaymentProductAuthorization
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.model.payments.SubscriptionProduct
import io.wondrous.sns.data.rx.Resource

import sns.live.subs.data.SubsType
import sns.live.subs.data.SubscriptionPaymentStatus

interface PaymentsRepository {

    /**
     * Emits the plain list, while consumableProducts below emits it wrapped in Resource.
     */
    fun getConsumablesCatalog(type: PaymentType): Observable<List<PaymentProduct>>

    fun getPaymentCatalog(type: PaymentType): Observable<List<PaymentProduct>>

    /**
     * One page of [pageSize] products of the type, from [cursor]; the page's score loads the next.
     */
    fun getPaymentProducts(type: PaymentType, pageSize: Int, cursor: String): Observable<ScoredCollection<PaymentProduct>>

    /**
     * Takes a user ID and a SubsType in addition to the PaymentType, unlike the other catalog
     * calls.
     */
    fun getSubscriptionCatalog(userId: String, type: PaymentType, subsType: SubsType): Observable<List<SubscriptionProduct>>

    fun getSubscriptionsPremiumCatalog(): Observable<List<PaymentProduct>>

    fun getPaymentProduct(type: PaymentType, productId: String): Observable<PaymentProduct>

    fun confirmPurchase(request: SnsIapPurchaseConfirmRequest): Completable

    /**
     * Alone among the order calls it returns data, an Observable of PaymentProductAuthorization.
     * Submit, recover and deauthorize only complete.
     */
    fun authorizeOrder(request: AuthorizeOrderRequest): Observable<PaymentProductAuthorization>

    fun submitOrder(request: SnsSaleOrderRequest): Completable

    fun recoverOrder(request: SnsRecoverOrderRequest): Completable

    /**
     * Keyed by orderId and PaymentType rather than by a request object.
     */
    fun deauthorizeOrder(orderId: String, type: PaymentType): Completable

    /**
     * Emits a List of SubscriptionPaymentStatus for one subscription SKU.
     */
    fun getSubscriptionStatus(subscriptionSku: String): Single<List<SubscriptionPaymentStatus>>

    fun authorizeOrderStatus(): Observable<AuthorizeOrderStatus>

    /**
     * Resource-wrapped form of getConsumablesCatalog, and paymentProducts below is the same for
     * getPaymentCatalog.
     */
    fun consumableProducts(type: PaymentType): Observable<Resource<List<PaymentProduct>>>

    fun paymentProducts(type: PaymentType): Observable<Resource<List<PaymentProduct>>>

}
