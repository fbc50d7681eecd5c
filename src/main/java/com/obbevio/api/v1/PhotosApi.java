package com.obbevio.api.v1;

import com.obbevio.model.UserPhotoData;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API's Photos calls. They answer on the caller's thread.
 */
public interface PhotosApi {
    /**
     * Makes the photo the primary one; the thumbnail is cut from the given area of a photo of the
     * given size.
     */
    @FormUrlEncoded
    @POST("photos/setPrimaryAndThumb")
    Void setPrimaryAndThumb(@Field("photo_id") String photoId, @Field("left") float left, @Field("top") float top,
            @Field("right") float right, @Field("bottom") float bottom, @Field("width") int width,
            @Field("height") int height);

    /**
     * Up to limit photo urls of each of the users (ids separated by commas), with each user's
     * photo count, by user id.
     */
    @GET("photos/getUsersPhotos")
    Map<String, UserPhotoData> getUsersPhotos(@Query("user_ids") String userIds, @Query("limit") int limit);
}
