/*
 * Row display options; by default the live indicator is off, the location label on, and no spinner
 * item is set.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem

data class LeaderboardAdapterParams(
    val isLiveIndicatorEnabled: Boolean = false,
    val isLocationLabelEnabled: Boolean = true,
    val leaderboardSpinnerItem: LeaderboardSpinnerItem? = null
)
