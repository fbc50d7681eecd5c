package io.wondrous.sns.leaderboard.fragment.source

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.leaderboard.LeaderboardSlice
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

/**
 * Where one leaderboard list reads its rows from: the global board of a type or a contest's board.
 */
interface LeaderboardSource {

    /**
     * One page of [slice]'s rows from [offset] on, with the offset of the next page (null after the
     * last page).
     */
    fun getLeaders(slice: LeaderboardSlice, offset: Int): Single<Pair<List<LeaderboardItem>, Int?>>

    /** The details of the user of a loaded row, null when no loaded row has [tmgUserId]. */
    fun getUserDetails(tmgUserId: String): SnsUserDetails?
}
