package com.obbevio.api.v1;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API's Experiments calls. They answer on the caller's thread.
 */
public interface ExperimentsApi {
    /**
     * The experiment values (name to variant) of one type, for the signed-in user or the device.
     */
    @GET("experiments/getExperiments")
    Map<String, String> getExperiments(@Query("type") String type, @Query("device_id") String deviceId);
}
