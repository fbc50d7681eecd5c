package com.obbevio.api.v1;

import com.obbevio.api.v1.response.BuyResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API's Store calls.
 */
public interface StoreApi {
    @FormUrlEncoded
    @POST("store/buyProduct")
    Observable<BuyResponse> buyProduct(@Field("product") String product, @Field("price") int price);
}
