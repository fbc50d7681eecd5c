package com.obbevio.api.v1;

import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.api.v1.response.ItemsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API's Newsfeed calls. They answer on the caller's thread.
 */
public interface NewsfeedApi {
    /** One page of the posts of a feed (everyone, friends or me, by name), newest first. */
    @GET("newsfeed/getNewsfeed")
    ItemsResponse<NewsfeedPost> getNewsfeed(@Query("type") String feedType, @Query("page") int page,
            @Query("count") int count);

    /** The caller's like of the post of posterId made at timestamp. */
    @FormUrlEncoded
    @POST("newsfeed/likePost")
    Void likePost(@Field("poster_id") String posterId, @Field("timestamp") long timestamp);
}
