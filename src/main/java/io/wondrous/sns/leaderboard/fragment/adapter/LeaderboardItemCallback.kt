/*
 * One DiffUtil callback for the mixed leaderboard list. Each comparison first checks that both
 * items are the same subtype, Banner, Global or Contest, then hands off to that subtype's
 * callback. Pairs of different subtypes never match. Neither do two ContestCountdown or two
 * EmptyState items, because they fall through to false.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class LeaderboardItemCallback : DiffUtil.ItemCallback<LeaderboardItem>() {

    private val banner = BannerItemCallback()
    private val contest = ContestItemCallback()
    private val global = GlobalItemCallback()

    /**
     * The content check only matters after areItemsTheSame returned true, so its subtype branches
     * mirror that method.
     */
    override fun areContentsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean {
        return when {
            oldItem is LeaderboardItem.Banner && newItem is LeaderboardItem.Banner -> {
                banner.areContentsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Global && newItem is LeaderboardItem.Global -> {
                global.areContentsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Contest && newItem is LeaderboardItem.Contest -> {
                contest.areContentsTheSame(oldItem, newItem)
            }
            else -> false
        }
    }

    /**
     * Returning false here makes DiffUtil treat the pair as a removal plus an insertion, not an
     * update.
     */
    override fun areItemsTheSame(oldItem: LeaderboardItem, newItem: LeaderboardItem): Boolean {
        return when {
            oldItem is LeaderboardItem.Banner && newItem is LeaderboardItem.Banner -> {
                banner.areItemsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Global && newItem is LeaderboardItem.Global -> {
                global.areItemsTheSame(oldItem, newItem)
            }
            oldItem is LeaderboardItem.Contest && newItem is LeaderboardItem.Contest -> {
                contest.areItemsTheSame(oldItem, newItem)
            }
            else -> false
        }
    }
}
