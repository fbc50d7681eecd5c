package io.wondrous.sns.leaderboard.fragment

import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

/**
 * What a leaderboard list's rows report: a tapped user, a follow toggled, a tapped contest banner.
 */
interface LeaderboardActionsCallback {

    fun onUserClicked(user: LeaderboardItem.Item)

    fun onFollowChanged(user: LeaderboardItem.Item, isFollowed: Boolean)

    fun onContestBannerClicked(url: String)
}
