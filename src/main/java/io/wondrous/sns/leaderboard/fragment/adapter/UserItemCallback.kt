package io.wondrous.sns.leaderboard.fragment.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

abstract class UserItemCallback<T : LeaderboardItem.Item> : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // tmgUserId is the identity, so any other field change counts as new content for the same
        // row.
        return oldItem.tmgUserId == newItem.tmgUserId
    }
}
