package com.obbevio.api.v1;

import com.obbevio.api.v1.response.DiamondCashoutUrlResponse;

import retrofit.http.GET;
import retrofit.http.Query;
import rx.Observable;

/**
 * The API's live calls (served through the RestAdapter).
 */
public interface TaggedLiveApi {
    @GET("/live/diamondCashoutUrl")
    Observable<DiamondCashoutUrlResponse> diamondCashoutUrl(@Query("access_token") String accessToken);
}
