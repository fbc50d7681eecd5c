/*
 * Retrofit calls for shared chat: pages of conversations and of inbox requests, suggested lines,
 * the bulk hide, mark-as-read and mute actions, and sending a message, with each action posted as
 * a JSON body. Both list calls return the same page type, continued by its nextCursor.
 */
package io.wondrous.sns.api.tmg.sharedchat

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.sharedchat.request.TmgHideConversationsRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgMarkAsReadRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgMuteConversationsRequest
import io.wondrous.sns.api.tmg.sharedchat.request.TmgSendMessageRequest
import io.wondrous.sns.api.tmg.sharedchat.response.TmgChatSuggestionsResponse
import io.wondrous.sns.api.tmg.sharedchat.response.TmgConversationsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TmgSharedChatApi {

    /**
     * A null cursor is left out of the query and asks for the first page; limit is always sent.
     */
    @GET("shared-chat/conversations")
    fun getConversations(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): Single<TmgConversationsResponse>

    @GET("shared-chat/requests")
    fun getInboxRequests(
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): Single<TmgConversationsResponse>

    /**
     * type is left out when null, and context is always sent.
     */
    @GET("shared-chat/suggestions")
    fun getChatSuggetsions(
        @Query("context") context: String,
        @Query("type") type: String?
    ): Single<TmgChatSuggestionsResponse>

    /**
     * Each action takes a list, so one call covers several conversations.
     */
    @POST("shared-chat/conversations/hide")
    fun hideConversations(@Body request: TmgHideConversationsRequest): Completable

    @POST("shared-chat/conversations/read")
    fun markConversationsAsRead(@Body request: TmgMarkAsReadRequest): Completable

    @POST("shared-chat/conversations/mute")
    fun muteConversations(@Body request: TmgMuteConversationsRequest): Completable

    @POST("shared-chat/messages")
    fun sendMessage(@Body request: TmgSendMessageRequest): Completable
}
