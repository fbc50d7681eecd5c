/*
 * Retrofit endpoints under friends/. Reads are GETs with query parameters, and changes are
 * form-encoded POSTs with body fields.
 */
package com.obbevio.api.v1;

import com.obbevio.api.v1.model.FriendRequest;
import com.obbevio.api.v1.response.FriendsOnlineGetResponse;
import com.obbevio.api.v1.response.FriendsSyncGetResponse;
import com.obbevio.api.v1.response.NewFriendsGetResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API's Friends calls. They answer on the caller's thread.
 */
public interface FriendsApi {
    @GET("friends/getNewFriends")
    NewFriendsGetResponse getNewFriends();

    /**
     * sync_token is sent with a page size of count; the caller supplies the token for each
     * request.
     */
    @GET("friends/getFriendsSync")
    FriendsSyncGetResponse getFriendsSync(@Query("sync_token") String syncToken, @Query("count") int count);

    @FormUrlEncoded
    @POST("friends/setTopFriend")
    Void setTopFriend(@Field("friend_id") String friendId, @Field("is_top_friend") boolean isTopFriend);

    @GET("friends/getFriendsOnline")
    FriendsOnlineGetResponse getFriendsOnline(@Query("sort_type") String sortType);

    @FormUrlEncoded
    @POST("friends/removeFriend")
    Void removeFriend(@Field("friend_id") String friendId);

    /**
     * The response body is returned as a String rather than a typed response.
     */
    @FormUrlEncoded
    @POST("friends/sendRequest")
    String sendRequest(@Field("user_id") String userId);

    /**
     * action is passed through as text, together with the requesting user and the connection id.
     */
    @FormUrlEncoded
    @POST("friends/respondToRequest")
    String respondToRequest(@Field("action") String action, @Field("from_user_id") String fromUserId,
            @Field("connection_id") String connectionId);

    /**
     * Pages by offset and count, with sort passed as a raw string, so 20 requests from offset 40
     * means offset=40 and count=20.
     */
    @GET("friends/getRequests")
    List<FriendRequest> getRequests(@Query("offset") int offset, @Query("count") int count, @Query("sort") String sort);
}
