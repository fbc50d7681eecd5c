package io.wondrous.sns.leaderboard

import androidx.annotation.DrawableRes

/**
 * An entry of the leaderboard type spinner.
 */
sealed class LeaderboardSpinnerItem {

    /** The global leaderboard; its icon and icon background are shown beside each user's earnings. */
    data class Global(
        @DrawableRes val imageResourceId: Int,
        @DrawableRes val imageBackgroundResourceId: Int
    ) : LeaderboardSpinnerItem()
}
