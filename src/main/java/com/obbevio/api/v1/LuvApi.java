package com.obbevio.api.v1;

import com.obbevio.api.v1.model.LuvFeedItem;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.response.LuvBuyResponse;
import com.obbevio.api.v1.response.LuvSendResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API's Luv calls. They answer on the caller's thread.
 */
public interface LuvApi {
    @FormUrlEncoded
    @POST("luv/sendLuv")
    LuvSendResponse sendLuv(@Field("to_user_id") String toUserId, @Field("amount") int amount,
            @Field("message") String message);

    @GET("luv/getUserInfo")
    LuvUser getUserInfo(@Query("other_user_id") String otherUserId);

    @FormUrlEncoded
    @POST("luv/buyLuv")
    LuvBuyResponse buyLuv(@Field("amount") int amount);

    @POST("luv/markAllAsViewed")
    Void markAllAsViewed();

    /** One page (from 1) of the latest luv exchanged with each user, newest first. */
    @GET("luv/getLuvFeed")
    ItemsResponse<LuvFeedItem> getLuvFeed(@Query("page") int page, @Query("count") int count);

    /** The luv exchanged with one user, newest first, older than the timestamp (0: the latest). */
    @GET("luv/getLuvThread")
    ItemsResponse<LuvFeedItem> getLuvThread(@Query("other_user_id") String otherUserId,
            @Query("timestamp") long timestamp, @Query("count") int count);
}
