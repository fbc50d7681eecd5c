/*
 * Declares contest data as Observable streams: all contests, one contest by ID, a user's contests
 * and results for an icon placement, and a paged leaderboard.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.SnsTimedIconPlacement

interface ContestsRepository {

    fun getContests(): Observable<List<SnsContest>>

    fun getContest(contestId: String): Observable<SnsContest>

    fun getUserContests(
        userId: String,
        iconPlacement: SnsTimedIconPlacement
    ): Observable<List<SnsUserContest>>

    fun getUserContestResults(
        userId: String,
        iconPlacement: SnsTimedIconPlacement
    ): Observable<List<SnsUserContest>>

    /**
     * Callers that omit paging get limit 20 and a null cursor. Because these are interface
     * defaults, they apply to every implementation, and an override cannot restate them.
     */
    fun getContestLeaderboard(contestId: String, limit: Int = 20, cursor: String? = null): Observable<SnsLeaderboardPaginatedCollection>
}
