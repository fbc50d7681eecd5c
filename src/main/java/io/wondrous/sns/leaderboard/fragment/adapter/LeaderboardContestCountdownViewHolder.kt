/*
 * Binds a contest countdown row. The row takes the contest's primary color when the style has
 * winners and is otherwise transparent, and the timer starts toward the item's end time.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import android.graphics.Color
import android.view.View
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.countdown.SnsCountDownView
import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem
import sns.core.R

class LeaderboardContestCountdownViewHolder(
    itemView: View,
) : RecyclerListViewHolder<LeaderboardItem.ContestCountdown>(itemView) {

    private val contestTimerView: SnsCountDownView = itemView.findViewById(R.id.sns_contest_remaining_time)

    override fun bind(item: LeaderboardItem.ContestCountdown, position: Int, items: List<Any>) {
        super.bind(item, position, items)
        val bgColor = if (item.style.winners > 0) item.style.primaryColor else Color.TRANSPARENT
        itemView.setBackgroundColor(bgColor)
        // Runs on every bind, including when a recycled holder gets a new item.
        contestTimerView.startTimer(item.endTimeMs)
    }
}
