/*
 * Each page call takes a limit and a cursor as required strings, and an optional search query that
 * Retrofit leaves out when null. The three unblock calls share one DELETE path and differ only in
 * the query filter they send.
 */
package io.wondrous.sns.api.tmg.relations.internal

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.relations.response.TmgFavoritedRelationsResponse
import io.wondrous.sns.api.tmg.relations.response.TmgRelationsResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's relations: the fans and favorites pages, and the blocked users. The paths follow the
 * style of the other TMG APIs; the filters of a page are sent as its query.
 */
interface RelationsApi {

    /**
     * Same query shape as getFavoritesUsersPage; both answer with a favorited-relations page.
     */
    @GET("relations/fans")
    fun getFansUsersPage(
            @Query("query") searchQuery: String?,
            @Query("limit") limit: String,
            @Query("cursor") cursor: String
    ): Single<TmgFavoritedRelationsResponse>

    @GET("relations/favorites")
    fun getFavoritesUsersPage(
            @Query("query") searchQuery: String?,
            @Query("limit") limit: String,
            @Query("cursor") cursor: String
    ): Single<TmgFavoritedRelationsResponse>

    /**
     * Adds block filters to the page query; Retrofit leaves out each null filter.
     */
    @GET("relations/blocks")
    fun getBlockedUsersPage(
            @Query("query") searchQuery: String?,
            @Query("createdBy") createdBy: String?,
            @Query("blockType") blockType: String?,
            @Query("orderBy") orderBy: String?,
            @Query("limit") limit: String,
            @Query("cursor") cursor: String
    ): Single<TmgRelationsResponse>

    /**
     * Retrofit repeats networkUserIds once per id in the query; a null expiresAt sends the block
     * without that parameter.
     */
    @POST("relations/blocks")
    fun blockUsers(
            @Query("networkUserIds") networkUserIds: List<String>,
            @Query("expiresAt") expiresAt: Long?
    ): Completable

    @DELETE("relations/blocks")
    fun unblockUsers(@Query("networkUserIds") networkUserIds: List<String>): Completable

    /**
     * Sends only createdBy, with no user ids.
     */
    @DELETE("relations/blocks")
    fun unblockUsersBlockedBy(@Query("createdBy") blockedBy: String): Completable

    @DELETE("relations/blocks")
    fun unblockUsersOfType(@Query("blockType") type: String): Completable
}
