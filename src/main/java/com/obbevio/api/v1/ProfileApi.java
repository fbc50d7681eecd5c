package com.obbevio.api.v1;

import com.obbevio.api.v1.model.Profile;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API's Profile calls. They answer on the caller's thread.
 */
public interface ProfileApi {
    @GET("profile/getProfile")
    Profile getProfile(@Query("user_id") String userId, @Query("profile_option") boolean profileOption);
}
