package com.obbevio.api.v1;

import com.obbevio.api.v1.response.BoostCatalogResponse;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.api.v1.response.BuyResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API's Browse calls.
 */
public interface BrowseApi {
    @FormUrlEncoded
    @POST("browse/buyBoost")
    Observable<BuyResponse> buyBoost(@Field("boostId") long boostId, @Field("price") long price);

    @GET("browse/getBoostState")
    BoostStateResponse getBoostState();

    /** The boosts the store offers. */
    @GET("browse/getBoostCatalog")
    Observable<BoostCatalogResponse> getBoostCatalog();
}
