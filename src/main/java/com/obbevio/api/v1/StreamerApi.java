/*
 * Declares live stream endpoints for the older Retrofit 1 RestAdapter, which needs each path to
 * start with a slash; every method returns an rx Observable, so a request is sent only when it is
 * subscribed. Most calls name their stream by a streamId string, and the search, list, messages
 * and viewers calls page with a cursor string.
 */
package com.obbevio.api.v1;

import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.query.StreamSearch;
import com.obbevio.api.v1.response.CursorResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v1.response.StreamGiftSendResponse;
import com.obbevio.api.v1.response.StreamJoinResponse;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.api.v1.response.StreamMutedResponse;
import com.obbevio.api.v1.response.StreamResponse;
import com.obbevio.api.v1.response.StreamStartResponse;
import com.obbevio.api.v1.response.StreamStopResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import rx.Observable;

/**
 * The API's stream calls (served through the RestAdapter).
 */
public interface StreamerApi {
    @FormUrlEncoded
    @POST("/streams/applaud")
    Observable<StreamResponse> applaud(@Field("streamId") String streamId, @Field("count") int count);

    /**
     * Multipart overload of start: the two ids go as plain text parts and the photo as a file
     * part, so passing a TypedFile picks this form.
     */
    @Multipart
    @POST("/streams/start")
    Observable<StreamStartResponse> start(@Part("stationId") String stationId, @Part("deviceId") String deviceId,
            @Part("photo") TypedFile photo);

    /**
     * Same path without a photo, form-encoded; Java picks it by its two arguments.
     */
    @FormUrlEncoded
    @POST("/streams/start")
    Observable<StreamStartResponse> start(@Field("stationId") String stationId, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/streams/stop")
    Observable<StreamStopResponse> stop(@Field("streamId") String streamId);

    @FormUrlEncoded
    @POST("/streams/delete")
    Observable<Boolean> delete(@Field("streamId") String streamId);

    /**
     * A null argument drops its query parameter, so any filter may be left unset; enum filters go
     * as their toString, the constant's name unless the enum overrides it, and lat and lng go as
     * given, so their format is the caller's.
     */
    @GET("/streams/search")
    Observable<StreamListResponse> search(@Query("cursor") String cursor, @Query("count") int count,
            @Query("sort") StreamSearch.Sort sort, @Query("status") StreamSearch.Status status,
            @Query("users") StreamSearch.Users users, @Query("country") StreamSearch.Country country,
            @Query("lat") String lat, @Query("lng") String lng);

    /**
     * length sets the page size and type is passed as free text.
     */
    @GET("/streams/list")
    Observable<StreamListResponse> list(@Query("cursor") String cursor, @Query("type") String type,
            @Query("length") int length);

    @FormUrlEncoded
    @POST("/streams/heartbeat")
    Observable<StreamResponse> heartbeat(@Field("streamId") String streamId);

    @GET("/streams/info")
    Observable<StreamResponse> info(@Query("streamId") String streamId);

    /**
     * The StreamSource field is sent as its toString.
     */
    @FormUrlEncoded
    @POST("/streams/join")
    Observable<StreamJoinResponse> join(@Field("streamId") String streamId, @Field("source") StreamSource source);

    @FormUrlEncoded
    @POST("/streams/leave")
    Observable<Void> leave(@Field("streamId") String streamId);

    @FormUrlEncoded
    @POST("/streams/pause")
    Observable<Void> pause(@Field("streamId") String streamId);

    @FormUrlEncoded
    @POST("/streams/resume")
    Observable<Void> resume(@Field("streamId") String streamId);

    /**
     * Pages the stream's chat with cursor and count; a null cursor leaves that parameter out of
     * the query.
     */
    @GET("/streams/messages")
    Observable<ItemsResponse<MessageItem>> messages(@Query("streamId") String streamId, @Query("cursor") String cursor,
            @Query("count") int count);

    @FormUrlEncoded
    @POST("/streams/sendMessage")
    Observable<Void> sendMessage(@Field("streamId") String streamId, @Field("message") String message);

    /**
     * Unlike sendMessage, which answers nothing, this answers a StreamGiftSendResponse, the same
     * type as sendGift.
     */
    @FormUrlEncoded
    @POST("/streams/sendPriorityMessage")
    Observable<StreamGiftSendResponse> sendPriorityMessage(@Field("streamId") String streamId,
            @Field("message") String message);

    @GET("/streams/gifts")
    Observable<ItemsResponse<StreamGift>> gifts();

    @FormUrlEncoded
    @POST("/streams/sendGift")
    Observable<StreamGiftSendResponse> sendGift(@Field("streamId") String streamId, @Field("giftId") String giftId);

    @GET("/streams/isUserMuted")
    Observable<StreamMutedResponse> isUserMuted(@Query("streamId") String streamId, @Query("userId") String userId);

    @FormUrlEncoded
    @POST("/streams/muteUser")
    Observable<StreamResponse> muteUser(@Field("streamId") String streamId, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/streams/unMuteUser")
    Observable<StreamResponse> unMuteUser(@Field("streamId") String streamId, @Field("userId") String userId);

    /**
     * Takes no count, so the page size is left to the server.
     */
    @GET("/streams/viewers")
    Observable<CursorResponse<User>> viewersPage(@Query("streamId") String streamId, @Query("cursor") String cursor);
}
