package com.obbevio.api.v1;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.ProfileViewer;
import com.obbevio.api.v1.response.ItemsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API's Profile calls. They answer on the caller's thread.
 */
public interface ProfileApi {
    @GET("profile/getProfile")
    Profile getProfile(@Query("user_id") String userId, @Query("profile_option") boolean profileOption);

    /** Saves one field of the signed-in user's profile, named by its key. */
    @FormUrlEncoded
    @POST("profile/updateProfile")
    Void updateProfile(@Field("key") String key, @Field("value") String value);

    /** One page of the users who viewed the signed-in user's profile, latest first. */
    @GET("profile/getProfileViewers")
    ItemsResponse<ProfileViewer> getProfileViewers(@Query("page") int page, @Query("count") int count);
}
