/*
 * Feeds paged monthly bonus records into a RecyclerView, building each row with MonthViewHolder
 * and handing it one card color. The colors come from a resource array that is loaded when the
 * adapter is attached, so binding relies on attachment happening first. Rows cycle through the
 * colors by position, and the diff callback lets paged updates keep the row for the same month.
 */
package io.wondrous.sns.bonus.adapter

import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meetme.util.annotation.Mockable

import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData

@Mockable
open class BonusHistoryAdapter : PagedListAdapter<SnsStreamerBonusMonthData, MonthViewHolder>(BonusMonthDiffCallback) {

    private lateinit var cardColorsArray: Array<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthViewHolder(parent)

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        getItem(position)?.let {
            // Colors repeat by position: with 3 colors, position 4 gets index 1. Null items, such
            // as unloaded placeholders, are not bound.
            holder.bind(it, cardColorsArray[position % cardColorsArray.size])
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        cardColorsArray = recyclerView.context.resources.getStringArray(R.array.snsBonusHistoryCardColors)
    }

    private object BonusMonthDiffCallback : DiffUtil.ItemCallback<SnsStreamerBonusMonthData>() {

        override fun areItemsTheSame(oldItem: SnsStreamerBonusMonthData, newItem: SnsStreamerBonusMonthData) =
            oldItem.awardMonth == newItem.awardMonth

        override fun areContentsTheSame(oldItem: SnsStreamerBonusMonthData, newItem: SnsStreamerBonusMonthData) =
            oldItem == newItem
    }
}
