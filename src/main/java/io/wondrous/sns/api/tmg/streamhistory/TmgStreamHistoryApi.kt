/*
 * Retrofit calls for the user's past broadcasts and, for one broadcast by id, its viewers, new
 * fans and top gifters. All four page the same way: limit is always sent, and a null cursor is
 * left out for the first page.
 */
package io.wondrous.sns.api.tmg.streamhistory

import io.reactivex.Single
import io.wondrous.sns.api.tmg.streamhistory.response.TmgStreamHistoryResponse
import io.wondrous.sns.api.tmg.streamhistory.response.TmgStreamUsersResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgStreamHistoryApi {

    @GET("stream-history/broadcasts")
    fun getStreamHistory(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgStreamHistoryResponse>

    /**
     * The three per-broadcast lists share TmgStreamUsersResponse and differ only in the last
     * segment of the path.
     */
    @GET("stream-history/broadcasts/{broadcastId}/viewers")
    fun getStreamViewers(
        @Path("broadcastId") broadcastId: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgStreamUsersResponse>

    @GET("stream-history/broadcasts/{broadcastId}/new-fans")
    fun getStreamNewFans(
        @Path("broadcastId") broadcastId: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgStreamUsersResponse>

    @GET("stream-history/broadcasts/{broadcastId}/top-gifters")
    fun getStreamTopGifters(
        @Path("broadcastId") broadcastId: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgStreamUsersResponse>
}
