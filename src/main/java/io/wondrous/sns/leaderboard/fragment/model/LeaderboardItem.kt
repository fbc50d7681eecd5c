package io.wondrous.sns.leaderboard.fragment.model

import io.wondrous.sns.data.contests.SnsContestStyle
import io.wondrous.sns.data.model.SnsLeaderboardsUserDetails

/**
 * One row of a leaderboard list: a banner, a user row of a global or a contest board, a contest's
 * countdown or the empty state.
 */
sealed class LeaderboardItem {

    data class Banner(val imageUrl: String) : LeaderboardItem()

    /**
     * A user's row; [tmgUserId] tells rows apart.
     */
    sealed class Item : LeaderboardItem() {
        abstract val tmgUserId: String
    }

    /**
     * A user's row of a global board: the [leader]'s details and earnings as the server answered them.
     */
    data class Global(override val tmgUserId: String, val leader: SnsLeaderboardsUserDetails) : Item()

    /**
     * A user's row of a contest board, drawn in the contest's [style]; [isSweetSpot] marks the
     * places of the contest's sweet spot.
     */
    data class Contest(
        override val tmgUserId: String,
        val style: SnsContestStyle,
        val isSweetSpot: Boolean
    ) : Item()

    /**
     * The time left until the contest ends at [endTimeMs].
     */
    data class ContestCountdown(
        val style: SnsContestStyle,
        val endTimeMs: Long
    ) : LeaderboardItem()

    object EmptyState : LeaderboardItem()
}
