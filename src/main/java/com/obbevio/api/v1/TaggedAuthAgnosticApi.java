package com.obbevio.api.v1;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The calls made for a session given by the caller rather than the signed-in user. They answer on
 * the caller's thread.
 */
public interface TaggedAuthAgnosticApi {
    @FormUrlEncoded
    @POST("unregisterDeviceToken")
    Void unregisterDeviceToken(@Field("session_token") String sessionToken);

    @FormUrlEncoded
    @POST("logMobileActivity")
    Void logMobileActivity(@Field("activity") String activity, @Field("session_token") String sessionToken);
}
