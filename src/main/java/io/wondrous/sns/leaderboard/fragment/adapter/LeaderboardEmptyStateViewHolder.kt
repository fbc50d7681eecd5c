/*
 * Holds the empty-state row and adds no binding of its own to RecyclerListViewHolder.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.view.View
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class LeaderboardEmptyStateViewHolder(
    view: View,
) : RecyclerListViewHolder<LeaderboardItem.EmptyState>(view)
