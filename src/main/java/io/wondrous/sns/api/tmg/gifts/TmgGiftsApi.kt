package io.wondrous.sns.api.tmg.gifts

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.api.tmg.economy.response.TmgConsumablesResponse
import io.wondrous.sns.api.tmg.gifts.model.TmgSendGiftRequest
import io.wondrous.sns.api.tmg.gifts.model.TmgUseMysteryBoxResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgGiftsApi {

    /**
     * One page of the gifts of [catalog] ("live", "chat", "video-chat", "chat-offers"), from [cursor].
     */
    @GET("gifts/catalogs/{catalog}/products")
    fun getGifts(@Path("catalog") catalog: String, @Query("cursor") cursor: String?): Single<ListGiftsResponse>

    @GET("gifts/catalogs/{catalog}/products/{productId}")
    fun getGift(@Path("catalog") catalog: String, @Path("productId") productId: String): Single<LiveGift>

    @POST("gifts/chat/{recipientId}")
    fun sendChatGift(@Path("recipientId") recipientId: String, @Body request: TmgSendGiftRequest): Completable

    @POST("gifts/broadcasts/{broadcastId}")
    fun sendBroadcasterGift(@Path("broadcastId") broadcastId: String, @Body request: TmgSendGiftRequest): Completable

    /**
     * Sends the free gift that order [orderId] holds for the viewer; the server knows the gift and
     * the broadcast it was offered in. The answer carries no body, only its status.
     */
    @POST("gifts/free/{orderId}")
    fun sendFreeGift(@Path("orderId") orderId: String): Single<Response<Void>>

    @GET("gifts/consumables")
    fun getConsumables(): Single<TmgConsumablesResponse>

    @POST("gifts/consumables/{productId}/open")
    fun useMysteryBox(@Path("productId") productId: String): Single<TmgUseMysteryBoxResponse>
}
