/*
 * Declares the Retrofit service for the quick-chat endpoints, covering reports, the gift catalog
 * and gift orders, searching, sessions and rewards. Retrofit builds the implementation. Each
 * method returns an RxJava type that sends its request when subscribed. A Completable only signals
 * success or failure, while a Single emits the parsed response body. The search and session paths
 * end in "me", and no user id is passed in any parameter.
 */
package io.wondrous.sns.api.tmg.videochat

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.SendGiftResponse
import io.wondrous.sns.api.tmg.videochat.request.ReportRequest
import io.wondrous.sns.api.tmg.videochat.request.SearchRequest
import io.wondrous.sns.api.tmg.videochat.request.SendVideoChatGiftRequest
import io.wondrous.sns.api.tmg.videochat.response.RewardInfoResponse
import io.wondrous.sns.api.tmg.videochat.response.RewardResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgVideoChat {

    @POST("quick-chat/report")
    fun report(@Body reportRequest: ReportRequest): Completable

    /**
     * The caller supplies the transaction id, and it becomes part of the URL, so each order is a
     * PUT to a resource named by that id.
     */
    @PUT("quick-chat/orders/gifts/{transaction_id}")
    fun sendGift(
        @Path("transaction_id") transactionId: String,
        @Body params: SendVideoChatGiftRequest
    ): Single<SendGiftResponse>

    @GET("quick-chat/gifts/catalog")
    fun getGifts(): Single<ListGiftsResponse>

    @GET("quick-chat/gifts/catalog/{productId}")
    fun getGift(@Path("productId") productId: String): Single<LiveGift>

    /**
     * Starting and stopping a search use one URL and differ only in PUT versus DELETE; only
     * starting sends a body.
     */
    @PUT("quick-chat/search/me")
    fun startSearch(@Body searchRequest: SearchRequest) : Completable

    @DELETE("quick-chat/search/me")
    fun stopSearch(): Completable

    /**
     * Joining pairs with leaveSession below: both use the same URL, with PUT to join and DELETE to
     * leave.
     */
    @PUT("quick-chat/session/{channelName}/me")
    fun joinSession(@Path("channelName") channelName: String): Completable

    /**
     * Retrofit leaves a null reason out of the query string, so the request then carries no reason
     * parameter.
     */
    @DELETE("quick-chat/session/{channelName}/me")
    fun leaveSession(@Path("channelName") channelName: String, @Query("reason") reason: String?): Completable

    @GET("quick-chat/session/{channelName}/me/reward")
    fun claimReward(@Path("channelName") channelName: String): Single<RewardResponse>

    @GET("quick-chat/reward/bonus")
    fun getRewardInfo(): Single<RewardInfoResponse>
}
