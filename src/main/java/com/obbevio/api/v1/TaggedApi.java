package com.obbevio.api.v1;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The API's general calls.
 */
public interface TaggedApi {
    @GET("isDeviceInEuZone")
    Observable<Boolean> isDeviceInEuZone();
}
