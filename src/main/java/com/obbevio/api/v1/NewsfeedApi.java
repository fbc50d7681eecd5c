package com.obbevio.api.v1;

import com.obbevio.api.v1.model.NewsfeedComment;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.api.v1.model.NewsfeedPostCommentLike;
import com.obbevio.api.v1.model.NewsfeedPostLike;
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

    /** One page of the comments on the post of posterId made at timestamp, oldest first. */
    @GET("newsfeed/getComments")
    ItemsResponse<NewsfeedComment> getComments(@Query("poster_id") String posterId, @Query("timestamp") long timestamp,
            @Query("page") int page, @Query("count") int count);

    /** One page of the likes of the post of posterId made at timestamp, newest first. */
    @GET("newsfeed/getLikes")
    ItemsResponse<NewsfeedPostLike> getLikes(@Query("poster_id") String posterId, @Query("timestamp") long timestamp,
            @Query("page") int page, @Query("count") int count);

    /** The caller's comment on the post of posterId made at timestamp. */
    @FormUrlEncoded
    @POST("newsfeed/addComment")
    Void addComment(@Field("poster_id") String posterId, @Field("timestamp") long timestamp, @Field("text") String text);

    /** The caller's like of the comment of commenterId made at timestamp. */
    @FormUrlEncoded
    @POST("newsfeed/likeComment")
    Void likeComment(@Field("commenter_id") String commenterId, @Field("timestamp") long timestamp);

    /** One page of the likes of the comment of commenterId made at timestamp, newest first. */
    @GET("newsfeed/getCommentLikes")
    ItemsResponse<NewsfeedPostCommentLike> getCommentLikes(@Query("commenter_id") String commenterId,
            @Query("timestamp") long timestamp, @Query("page") int page, @Query("count") int count);

    /** Deletes the comment of commenterId made at timestamp. */
    @FormUrlEncoded
    @POST("newsfeed/deleteComment")
    Void deleteComment(@Field("commenter_id") String commenterId, @Field("timestamp") long timestamp);

    /** Reports the comment of commenterId made at timestamp. */
    @FormUrlEncoded
    @POST("newsfeed/reportComment")
    Void reportComment(@Field("commenter_id") String commenterId, @Field("timestamp") long timestamp);
}
