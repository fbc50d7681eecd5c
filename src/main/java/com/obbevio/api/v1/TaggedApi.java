package com.obbevio.api.v1;

import com.obbevio.api.v1.response.DeviceTokenResponse;
import com.obbevio.api.v1.response.SupportUrlGetResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The API's general calls.
 */
public interface TaggedApi {
    @GET("isDeviceInEuZone")
    Observable<Boolean> isDeviceInEuZone();

    @FormUrlEncoded
    @POST("registerDeviceToken")
    DeviceTokenResponse registerDeviceToken(@Field("device_token") String token, @Field("session_token") String sessionToken,
        @Field("client_type") int clientType, @Field("app_version") String appVersion, @Field("locale") String locale);

    /**
     * The session token of the live service for the signed-in user, asked once without a retry.
     */
    @POST("sns/getToken")
    String getTokenWithoutRetry();

    /**
     * The address of the support page that the contact screen opens.
     */
    @GET("support/getUrl")
    Observable<SupportUrlGetResponse> getSupportUrl();

    @FormUrlEncoded
    @POST("logImpression")
    Void logImpression(@Field("name") String name, @Field("info") String info);

    @FormUrlEncoded
    @POST("logIntent")
    Void logIntent(@Field("origin_screen") String originScreen, @Field("destination_screen") String destinationScreen,
        @Field("other") String other);

    @FormUrlEncoded
    @POST("logPushResponse")
    Void logPushResponse(@Field("notification_id") long notificationId, @Field("type") String type,
        @Field("result") String result);
}
