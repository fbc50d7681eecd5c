package com.obbevio.api.v1;

import com.obbevio.api.v1.response.VipCancelResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The API's VIP calls. They answer on the caller's thread.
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
}
