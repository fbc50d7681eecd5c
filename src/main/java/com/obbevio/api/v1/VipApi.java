/*
 * Declares Retrofit 2 VIP endpoints; isVip, isVipCanceled, cancelSubscription and the Play sync
 * block until answered, while products and both Braintree calls are rx Observables sent on
 * subscription.
 */
package com.obbevio.api.v1;

import com.obbevio.api.v1.model.VipProducts;
import com.obbevio.api.v1.response.VipCancelResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API's VIP calls. The plain ones answer on the caller's thread.
 */
public interface VipApi {
    @GET("vip/isVip")
    boolean isVip();

    @GET("vip/isVipCanceled")
    boolean isVipCanceled();

    @POST("vip/cancelSubscription")
    VipCancelResponse cancelSubscription();

    @POST("vip/syncPlaySubscriptionExpirationTime")
    boolean syncPlaySubscriptionExpirationTime();

    @GET("vip/getProducts")
    Observable<VipProducts> getProducts();

    @GET("vip/getBraintreeToken")
    Observable<String> braintreeToken();

    /**
     * Sends the nonce from the Braintree client with the product id and sku; emits the server's
     * boolean answer.
     */
    @FormUrlEncoded
    @POST("vip/purchaseWithBraintree")
    Observable<Boolean> purchaseWithBraintree(@Field("product_id") String productId, @Field("nonce") String nonce,
            @Field("sku") String sku);
}
