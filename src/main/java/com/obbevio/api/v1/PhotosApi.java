package com.obbevio.api.v1;

import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.model.UserPhotoData;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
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

    /** The photos of the user. */
    @GET("photos/getPhotos")
    ItemsResponse<Photo> getPhotos(@Query("user_id") String userId);

    /**
     * Adds the photo to the signed-in user's photos, with its caption (may be null); a primary one
     * becomes the profile photo. Answers the photo as stored.
     */
    @Multipart
    @POST("photos/uploadPhoto")
    Photo uploadPhoto(@Part MultipartBody.Part photo, @Part("caption") RequestBody caption,
            @Part("is_primary") RequestBody isPrimary);
}
