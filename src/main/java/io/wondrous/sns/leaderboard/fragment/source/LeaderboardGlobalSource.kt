/*
 * Builds one page of a global board. It takes the current profile through filterValue, then
 * requests the board of the source's type for the slice's period, the offset and the profile's
 * network. Each user's details are cached for getUserDetails, and each user becomes a Global row
 * keyed by its id.
 */
package io.wondrous.sns.leaderboard.fragment.source

import io.reactivex.Single
import io.wondrous.sns.data.LeaderboardRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.TimeSlice
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.leaderboard.LeaderboardSlice
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import java.util.concurrent.ConcurrentHashMap

/**
 * The rows of a global board of [type], paged by offset, in the current user's network.
 */
class LeaderboardGlobalSource(
    private val type: LeaderboardType.Global,
    private val leaderboardRepository: LeaderboardRepository,
    private val videoRepository: VideoRepository,
    private val profileRepository: SnsProfileRepository
) : LeaderboardSource {

    /**
     * Keyed by user id, filled from every loaded page and never cleared; written during loading
     * and read by getUserDetails.
     */
    private val userDetails = ConcurrentHashMap<String, SnsUserDetails>()

    /**
     * TimeSlice.valueOf throws when no TimeSlice has the period's name, which fails the returned
     * Single.
     */
    override fun getLeaders(slice: LeaderboardSlice, offset: Int): Single<Pair<List<LeaderboardItem>, Int?>> =
        profileRepository.getCurrentProfile()
            .filterValue()
            .firstOrError()
            .flatMap { profile ->
                leaderboardRepository.getLeaderboard(
                    type.leaderboardId,
                    TimeSlice.valueOf(slice.mPeriod.name),
                    offset,
                    profile.network
                ).firstOrError()
            }
            .map { response ->
                response.users.forEach { userDetails[it.userDetails.tmgUserId] = it.userDetails }
                // The response's next offset is passed through unchanged; null ends paging.
                Pair(response.users.map { LeaderboardItem.Global(it.userDetails.tmgUserId, it) }, response.nextOffset)
            }

    override fun getUserDetails(tmgUserId: String): SnsUserDetails? = userDetails[tmgUserId]

    /**
     * Helpers that only apply the given function to their arguments.
     */
    companion object {
        /** Maps the value through the given function and returns its result. */
        @JvmStatic
        fun mapWith(value: Any?, function: Function1<Any?, Any?>): Any? = function(value)

        /** Combines the two values through the given function and returns its result. */
        @JvmStatic
        fun combineLatest(function: Function2<Any?, Any?, Any?>, first: Any?, second: Any?): Any? =
            function(first, second)
    }
}
