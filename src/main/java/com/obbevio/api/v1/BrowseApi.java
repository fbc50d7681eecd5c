package com.obbevio.api.v1;

import com.obbevio.api.v1.response.BoostCatalogResponse;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.BuyResponse;
import com.obbevio.api.v1.response.ItemsResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

import java.util.Map;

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

    /** One page of the browse grid's users, count of them from the offset on. */
    @GET("browse/getUsers")
    ItemsResponse<User> getUsers(@Query("offset") int offset, @Query("count") int count);

    /** The user's browse filters, by field name; the next listings follow them. */
    @FormUrlEncoded
    @POST("browse/setFilters")
    Void setFilters(@FieldMap Map<String, String> filters);
}
