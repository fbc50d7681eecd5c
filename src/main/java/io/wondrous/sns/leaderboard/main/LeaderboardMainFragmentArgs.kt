package io.wondrous.sns.leaderboard.main

import android.os.Parcelable
import io.wondrous.sns.leaderboard.LeaderboardType
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the leaderboard screen; [type] is the board it opens on, null for the default one.
 */
@Parcelize
data class LeaderboardMainFragmentArgs @JvmOverloads constructor(
    val typeToShow: LeaderboardTypeToShow = LeaderboardTypeToShow.ALL,
    val canSetupContests: Boolean = false,
    val type: LeaderboardType? = null,
    val isModerator: Boolean = false,
    val isDiamondsAnimationEnabled: Boolean = false
) : Parcelable
