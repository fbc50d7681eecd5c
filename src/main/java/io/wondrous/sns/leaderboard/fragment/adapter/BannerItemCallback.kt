/*
 * DiffUtil callback for banners: a banner keeps its identity while its image URL stays the same,
 * and counts as unchanged only when the whole item is equal.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class BannerItemCallback : DiffUtil.ItemCallback<LeaderboardItem.Banner>() {
    override fun areContentsTheSame(oldItem: LeaderboardItem.Banner, newItem: LeaderboardItem.Banner): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LeaderboardItem.Banner, newItem: LeaderboardItem.Banner): Boolean {
        // Two banners with one URL but other differing fields are one item whose content changed.
        return oldItem.imageUrl == newItem.imageUrl
    }
}
