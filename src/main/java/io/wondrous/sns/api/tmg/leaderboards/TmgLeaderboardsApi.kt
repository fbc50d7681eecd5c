/*
 * Retrofit endpoints for a user's leaderboard in one currency and period, read a page at a time by
 * cursor, and for that leaderboard's record, which comes back as raw JSON.
 */
package io.wondrous.sns.api.tmg.leaderboards

import com.google.gson.JsonObject
import io.reactivex.Single
import io.wondrous.sns.api.tmg.leaderboards.response.LeaderboardResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgLeaderboardsApi {

    /**
     * Retrofit leaves a null cursor or fields out of the query; size is sent under the name limit.
     */
    @GET("leaderboards/{userId}/{currency}/{period}")
    fun getAllTimeLeaderboard(
        @Path("userId") userId: String,
        @Path("currency") currency: String,
        @Path("period") period: String,
        @Query("cursor") cursor: String?,
        @Query("limit") size: Int,
        @Query("fields") fields: String?
    ): Single<LeaderboardResponse>

    @GET("leaderboards/{userId}/{currency}/{period}/record")
    fun getLeaderboardRecord(
        @Path("userId") userId: String,
        @Path("currency") currency: String,
        @Path("period") period: String
    ): Single<JsonObject>
}
