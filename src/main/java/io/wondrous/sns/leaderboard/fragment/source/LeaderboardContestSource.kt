/*
 * Builds one page of a contest board by zipping the contest with a page of its leaderboard, each
 * taken as the first emission of its stream. The offset is passed as the page cursor, and the next
 * cursor is read back as an int offset. Only viewers with user details become rows, and their
 * details are cached for getUserDetails. The first page is headed by a countdown to the contest's
 * end.
 */
package io.wondrous.sns.leaderboard.fragment.source

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.leaderboard.LeaderboardSlice
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import java.util.concurrent.ConcurrentHashMap

/**
 * The rows of the board of the contest of [type]; a contest has one board, so the slice is not read.
 * The first page starts with the contest's countdown.
 */
class LeaderboardContestSource(
    private val type: LeaderboardType.Contest,
    private val contestsRepository: ContestsRepository,
    private val profileRepository: SnsProfileRepository
) : LeaderboardSource {

    /**
     * Keyed by user id, filled from every loaded page and never cleared; written during loading
     * and read by getUserDetails.
     */
    private val userDetails = ConcurrentHashMap<String, SnsUserDetails>()

    /**
     * Offset 0 asks for the first page with a null cursor; any other offset goes as its decimal
     * string, e.g. 20 as "20".
     */
    override fun getLeaders(slice: LeaderboardSlice, offset: Int): Single<Pair<List<LeaderboardItem>, Int?>> =
        Single.zip(
            contestsRepository.getContest(type.contestId).firstOrError(),
            contestsRepository.getContestLeaderboard(type.contestId, cursor = if (offset == 0) null else offset.toString())
                .firstOrError(),
            BiFunction<SnsContest, SnsLeaderboardPaginatedCollection, Pair<List<LeaderboardItem>, Int?>> { contest, page ->
                val rows = page.items.mapNotNull { viewer ->
                    viewer.userDetails?.let { details ->
                        userDetails[details.tmgUserId] = details
                        // A row is in the sweet spot only when its position is known and listed in
                        // the contest's sweet spot positions; a null position gives false.
                        LeaderboardItem.Contest(
                            details.tmgUserId,
                            contest.style,
                            viewer.position?.let { it in contest.sweetSpotPositions } == true
                        )
                    }
                }
                // The countdown is added only to a non-empty first page, so an empty board yields
                // an empty list and the presenter shows the empty state.
                val items = if (offset == 0 && rows.isNotEmpty()) {
                    listOf(LeaderboardItem.ContestCountdown(contest.style, contest.endTimeMs)) + rows
                } else {
                    rows
                }
                // A missing or non-numeric next cursor becomes null, which ends paging.
                Pair(items, page.nextCursor?.toIntOrNull())
            }
        )

    override fun getUserDetails(tmgUserId: String): SnsUserDetails? = userDetails[tmgUserId]

    /**
     * Helpers that only apply the given function to their arguments.
     */
    companion object {
        /** Combines the four values through the given function and returns its result. */
        @JvmStatic
        fun combineContestState(
            function: Function4<Any?, Any?, Any?, Any?, Any?>,
            first: Any?,
            second: Any?,
            third: Any?,
            fourth: Any?
        ): Any? = function(first, second, third, fourth)
    }
}
