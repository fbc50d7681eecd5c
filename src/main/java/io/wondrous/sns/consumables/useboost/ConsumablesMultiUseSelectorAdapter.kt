/*
 * Shows a list of integers as radio-button rows and checks the row whose value equals the current
 * selection. A row click passes its integer to the constructor callback, and the adapter never
 * changes its own selection. The selection changes only through setSelectedNumber, which then
 * refreshes the matching row.
 */
package io.wondrous.sns.consumables.useboost

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.util.extensions.inflate
import sns.core.R

class ConsumablesMultiUseSelectorAdapter(
    private val itemClickListener: (number: Int) -> Unit
) : RecyclerListAdapter<Int, ConsumablesMultiUseSelectorAdapter.MultiUseSelectorViewHolder>(
    SimpleAdapterDelegate.createFactory()
) {

    inner class MultiUseSelectorViewHolder(view: View) : RecyclerListViewHolder<Int>(view) {

        private val numberView: TextView = view.findViewById(R.id.sns_consumables_multi_use_selector_item_number)!!
        private val checkBoxView: RadioButton = view.findViewById(R.id.sns_consumables_multi_use_selector_item_check_box)!!

        init {
            itemView.setOnClickListener {
                // The item is null until the holder has been bound, so a click on an unbound row
                // calls nothing.
                item?.let {
                    itemClickListener(it)
                }
            }
        }

        override fun bind(item: Int, position: Int, items: List<Any>) {
            super.bind(item, position, items)
            numberView.text = item.toString()
            // Until setSelectedNumber is called, selectedNumber is -1, so no row is checked unless
            // the list itself holds -1.
            checkBoxView.isChecked = item == selectedNumber
        }

    }

    private var selectedNumber: Int = -1
        private set

    fun setSelectedNumber(number: Int) {
        selectedNumber = number
        // Looks up the first row holding the number; with items [1, 2, 3] and number 5 the
        // position is -1 and no row is refreshed, though the stored selection still changes.
        val position = getItems().indexOfFirst { it -> it == number }
        if (position > -1) {
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiUseSelectorViewHolder {
        return MultiUseSelectorViewHolder(parent.inflate(R.layout.sns_consumables_multi_use_selector_item, false))
    }

}
