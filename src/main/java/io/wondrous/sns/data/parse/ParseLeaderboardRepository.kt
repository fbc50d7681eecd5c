package io.wondrous.sns.data.parse

import io.reactivex.Observable
import io.wondrous.sns.api.parse.ParseLeaderboardApi
import io.wondrous.sns.data.LeaderboardRepository
import io.wondrous.sns.data.model.LeaderboardId
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails
import io.wondrous.sns.data.model.TimeSlice
import io.wondrous.sns.data.model.leaderboard.GetLeaderboardResponse
import io.wondrous.sns.data.parse.converters.ParseConverter
import java.util.Locale

/**
 * The leaderboards, over the Parse server's `getLeaders` function: one page of [PAGE_SIZE] users
 * from an offset, each with what they earned and whether the current user follows them.
 */
class ParseLeaderboardRepository(
    private val converter: ParseConverter,
    private val api: ParseLeaderboardApi
) : LeaderboardRepository {

    override fun getLeaderboard(
        type: LeaderboardId,
        period: TimeSlice,
        offset: Int,
        network: String
    ): Observable<GetLeaderboardResponse> = api.call(
        "getLeaders",
        mapOf(
            "key" to type.name.lowercase(Locale.US),
            "period" to period.name.lowercase(Locale.US),
            "skip" to offset,
            "pageSize" to PAGE_SIZE,
            "network" to network
        )
    )
        .onErrorResumeNext(converter.convertErrorsSingle())
        .map { result ->
            val entries = result.asFields().list("userList")
            val users = entries.map { it.asFields() }.mapNotNull { entry ->
                converter.userDetails(entry.fields["user"])?.let {
                    SnsLeaderboardsUserDetails(it, entry.int("earnings"), entry.bool("followed"))
                }
            }
            // A full page may have a next one; a short page is the last.
            GetLeaderboardResponse(users, if (entries.size < PAGE_SIZE) null else offset + entries.size)
        }
        .toObservable()

    companion object {
        const val PAGE_SIZE = 20
    }
}
