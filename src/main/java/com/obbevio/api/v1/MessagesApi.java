package com.obbevio.api.v1;

import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertsFeedItem;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.api.v1.model.ImmutableMessage;
import com.obbevio.api.v1.model.PackInfo;
import com.obbevio.api.v1.response.CursorResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.response.MessageSendResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The API's Messages calls, alerts and conversations among them. They answer on the caller's
 * thread.
 */
public interface MessagesApi {
    @GET("messages/getPacksInfo")
    Map<String, PackInfo> getPacksInfo();

    @GET("messages/getAlerts")
    List<Alert> getAlerts();

    @POST("messages/markAlertsRead")
    Void markAlertsRead();

    /**
     * Up to count of the alerts feed's items older than the timestamp (0: the newest ones), newest
     * first.
     */
    @GET("messages/getAlertsFeed")
    ItemsResponse<AlertsFeedItem> getAlertsFeed(@Query("timestamp") long timestamp, @Query("count") int count);

    /**
     * A page of the user's conversations (filter: all, new or online), newest first, from the
     * cursor of the page before (null: the first page).
     */
    @GET("messages/getConversations")
    CursorResponse<Conversation> getConversations(@Query("cursor") String cursor, @Query("limit") int limit,
            @Query("filter") String filter);

    /**
     * A page of the messages between the user and another user, newest first, from the cursor of
     * the page before (null: the newest messages).
     */
    @GET("messages/getMessages")
    CursorResponse<ImmutableMessage> getMessages(@Query("other_user_id") String otherUserId,
            @Query("cursor") String cursor, @Query("count") int count);

    @FormUrlEncoded
    @POST("messages/userStateChange")
    Void userStateChange(@Field("other_user_id") String otherUserId, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("messages/markAsRead")
    Void markAsRead(@Field("other_user_id") String otherUserId, @Field("count") int count);

    @FormUrlEncoded
    @POST("messages/deleteConversation")
    Boolean deleteConversation(@Field("conversation_id") String conversationId, @Field("pinned_at") long pinnedAt);

    /**
     * Sends a chat message to another user; the answer names the message as the server keeps it.
     */
    @FormUrlEncoded
    @POST("messages/send")
    MessageSendResponse send(@Field("to_user_id") String toUserId, @Field("type") int type,
            @Field("content") String content, @Field("product_id") String productId,
            @Field("promiscuous") boolean promiscuous);

    /**
     * Sends a photo to another user as a chat message; the answer names the message as the server
     * keeps it.
     */
    @Multipart
    @POST("messages/sendPhoto")
    MessageSendResponse sendPhoto(@Part MultipartBody.Part photo, @Part("to_user_id") RequestBody toUserId,
            @Part("promiscuous") RequestBody promiscuous);
}
