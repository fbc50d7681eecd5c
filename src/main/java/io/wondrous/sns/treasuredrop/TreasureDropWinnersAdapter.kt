/*
 * Shows winner counts as buttons with at most one selected. selectedPosition marks the chosen row,
 * and binding highlights it through the holder. Clicks only report the adapter position to
 * TreasureDropWinnersListener, and the highlight changes only when setSelectedPosition is called.
 */
package io.wondrous.sns.treasuredrop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meetme.util.android.recyclerview.RecyclerAdapter
import io.wondrous.sns.core.R
import java.text.NumberFormat
import java.util.Locale

class TreasureDropWinnersAdapter(
    private val mCallback: TreasureDropWinnersListener
) : RecyclerAdapter<Int, TreasureDropWinnersViewHolder>() {

    private val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: TreasureDropWinnersViewHolder, position: Int) {
        holder.button.text = numberFormat.format(getItem(position))
        updateSelection(holder, position)
    }

    private fun updateSelection(viewHolder: TreasureDropWinnersViewHolder, position: Int) {
        if (selectedPosition == position) {
            viewHolder.isButtonSelected = true
        } else {
            // Recycled holders need this branch so an earlier highlight does not stay.
            viewHolder.isButtonSelected = false
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh clears the old row and highlights the new one, so moving from 0 to 2
        // rebinds both rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreasureDropWinnersViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sns_treasure_drop_winners, parent, false)
        val viewHolder = TreasureDropWinnersViewHolder(view)
        viewHolder.button.setOnClickListener {
            mCallback.onWinnersCount(viewHolder.adapterPosition)
        }

        return viewHolder

    }
}
