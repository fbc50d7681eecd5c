/*
 * Declares a single leaderboard query by leaderboard ID, time slice, numeric offset and network
 * string, returned as an Observable of the response.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult

import io.reactivex.Observable
import io.wondrous.sns.data.model.LeaderboardId
import io.wondrous.sns.data.model.TimeSlice
import io.wondrous.sns.data.model.leaderboard.GetLeaderboardResponse

interface LeaderboardRepository {
    @CheckResult
    fun getLeaderboard(
        type: LeaderboardId,
        period: TimeSlice,
        offset: Int,
        network: String,
    ): Observable<GetLeaderboardResponse>
}
