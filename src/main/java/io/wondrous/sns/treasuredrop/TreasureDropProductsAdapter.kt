/*
 * Binds integer product amounts to buttons, formatting each for the default locale. Amounts passed
 * to setUnavailableProducts get disabled buttons. Clicks report only the holder's adapter position
 * to TreasureDropProductListener, which has to map it back to an amount.
 */
package io.wondrous.sns.treasuredrop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meetme.util.android.recyclerview.RecyclerAdapter
import io.wondrous.sns.core.R
import java.text.NumberFormat
import java.util.Locale

class TreasureDropProductsAdapter(
    private val mCallback: TreasureDropProductListener
) : RecyclerAdapter<Int, TreasureDropViewHolder>() {

    private val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
    /**
     * These are matched by amount value, not by position, and an empty list leaves every button
     * enabled.
     */
    private var unavailableProducts: List<Int> = emptyList()

    fun setUnavailableProducts(unavailableProducts: List<Int>) {
        this.unavailableProducts = unavailableProducts
        // A full rebind is needed because any visible row may change its enabled state.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TreasureDropViewHolder, position: Int) {
        // For example, 1000 becomes "1,000" in an English locale.
        holder.button.text = numberFormat.format(getItem(position))

        if (unavailableProducts.isNotEmpty() && unavailableProducts.contains(getItem(position))) {
            // Both branches set the state because recycled holders would otherwise keep a previous
            // row's disabled state.
            holder.isButtonEnabled = false
        } else {
            holder.isButtonEnabled = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreasureDropViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sns_treasure_drop_product, parent, false)
        val viewHolder = TreasureDropViewHolder(view)
        // The position is read at click time, so it follows the holder's current row, but it can
        // be NO_POSITION (-1) while an update is pending.
        viewHolder.button.setOnClickListener { mCallback.onProductClicked(viewHolder.adapterPosition) }
        return viewHolder

    }
}
