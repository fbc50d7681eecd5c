/*
 * Reads contests, a user's current contests and past results, and one contest's leaderboard page
 * by page.
 */
package io.wondrous.sns.api.tmg.contests

import io.reactivex.Single
import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.contests.model.TmgContestLeaderboardResponse
import io.wondrous.sns.api.tmg.contests.model.TmgUserContest
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgContestApi {

    /**
     * All contests in one list, with no paging.
     */
    @GET("contests/contests")
    fun getContests(): Single<List<TmgContest>>

    @GET("contests/contests/{contestId}")
    fun getContest(@Path("contestId") contestId: String): Single<TmgContest>

    /**
     * The contests [userId] takes part in; [iconPlacement] is "top" or "bottom".
     */
    @GET("contests/users/{userId}/contests")
    fun getUserContests(
        @Path("userId") userId: String,
        @Query("iconPlacement") iconPlacement: String
    ): Single<List<TmgUserContest>>

    /**
     * The finished contests of [userId] and the places reached in them.
     */
    @GET("contests/users/{userId}/results")
    fun getUserContestResults(
        @Path("userId") userId: String,
        @Query("iconPlacement") iconPlacement: String
    ): Single<List<TmgUserContest>>

    /**
     * limit is always sent; for the first page pass a null cursor, which Retrofit drops from the
     * query, then pass each response's nextCursor.
     */
    @GET("contests/contests/{contestId}/leaderboard")
    fun getContestLeaderboard(
        @Path("contestId") contestId: String,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgContestLeaderboardResponse>
}
