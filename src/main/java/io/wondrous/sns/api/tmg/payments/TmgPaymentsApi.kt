/*
 * Retrofit calls for payment catalogs, subscription products and status, purchase confirmation and
 * the order flow. The order calls name one order by its id in the path, so the authorization, its
 * removal and the sale of that order all share that id. recoverOrder carries the order id in its
 * body, together with the store receipt, and answers with the same response type as submitOrder.
 */
package io.wondrous.sns.api.tmg.payments

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.payments.model.TmgAuthorizeOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgAuthorizeOrderResponse
import io.wondrous.sns.api.tmg.payments.model.TmgPaymentProductsResponse
import io.wondrous.sns.api.tmg.payments.model.TmgRecoverOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderRequest
import io.wondrous.sns.api.tmg.payments.model.TmgSaleOrderResponse
import io.wondrous.sns.api.tmg.payments.model.TmgSubscriptionProductsResponse
import io.wondrous.sns.data.model.SnsIapPurchaseConfirmRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import sns.live.subs.data.SubscriptionPaymentStatus

interface TmgPaymentsApi {

    /**
     * One page of the products of [catalog] sold through [paymentType]; a null [limit] asks for
     * them all, [score] is the page to start from.
     */
    @GET("payments/catalogs/{catalog}/products")
    fun getProducts(
        @Path("catalog") catalog: String,
        @Query("paymentType") paymentType: String,
        @Query("limit") limit: Int?,
        @Query("score") score: String?
    ): Single<TmgPaymentProductsResponse>

    /**
     * All three filters are non-null, so each always goes into the query string; the answer lists
     * each product with the store SKU it is sold under.
     */
    @GET("payments/subscriptions/products")
    fun getSubscriptionProducts(
        @Query("userId") userId: String,
        @Query("paymentType") paymentType: String,
        @Query("subsType") subsType: String
    ): Single<TmgSubscriptionProductsResponse>

    /**
     * Answers with a list of statuses for the one SKU in the path, not a single status.
     */
    @GET("payments/subscriptions/{subscriptionSku}/status")
    fun getSubscriptionStatus(@Path("subscriptionSku") subscriptionSku: String): Single<List<SubscriptionPaymentStatus>>

    /**
     * The Completable has no value; it only signals whether the service accepted the confirmation.
     */
    @POST("payments/iap/confirm")
    fun confirmPurchase(@Body request: SnsIapPurchaseConfirmRequest): Completable

    /**
     * Authorizes the order named in the path; the body names the product, the payment type and an
     * optional session id.
     */
    @POST("payments/orders/{orderId}/authorization")
    fun authorizeOrder(
        @Path("orderId") orderId: String,
        @Body request: TmgAuthorizeOrderRequest
    ): Single<TmgAuthorizeOrderResponse>

    /**
     * Removes the order's authorization; the payment type goes in the query because this DELETE
     * has no body.
     */
    @DELETE("payments/orders/{orderId}/authorization")
    fun deauthorizeOrder(
        @Path("orderId") orderId: String,
        @Query("paymentType") paymentType: String
    ): Completable

    /**
     * Sends the store receipt for the order in the path; the answer says whether the purchase was
     * a subscription.
     */
    @POST("payments/orders/{orderId}/sale")
    fun submitOrder(
        @Path("orderId") orderId: String,
        @Body request: TmgSaleOrderRequest
    ): Single<TmgSaleOrderResponse>

    /**
     * Has no path id; the order id, receipt, store SKU and app package all travel in the body.
     */
    @POST("payments/orders/recover")
    fun recoverOrder(@Body request: TmgRecoverOrderRequest): Single<TmgSaleOrderResponse>
}
