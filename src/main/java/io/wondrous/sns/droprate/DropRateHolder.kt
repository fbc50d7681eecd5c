/*
 * Binds one drop-rate item into a row. The name is shown with a plural-aware amount label, and the
 * percent is formatted by the NumberFormat the caller injects, whose settings decide how the
 * fraction appears.
 */
package io.wondrous.sns.droprate

import android.view.View
import android.widget.TextView
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.util.extensions.getQuantityString
import java.text.NumberFormat
import sns.core.R

class DropRateHolder(
    view: View,
    private val formatter: NumberFormat
) : RecyclerListViewHolder<DropRateItem>(view) {

    private val nameView: TextView = itemView.findViewById(R.id.sns_drop_rate_name)
    private val percentageView: TextView = itemView.findViewById(R.id.sns_drop_rate_percentage)

    override fun bind(item: DropRateItem, position: Int, items: List<Any>) {
        super.bind(item, position, items)
        // A null name sets the text to null, which clears the row's name.
        nameView.text = item.name?.let { name ->
            with(item) {
                // The amount always selects the plural form, but it is passed as a format argument
                // only when it is above 1.
                if (amount > 1) {
                    getQuantityString(R.plurals.sns_drop_rate_name_and_amount, amount, name, amount)
                } else {
                    getQuantityString(R.plurals.sns_drop_rate_name_and_amount, amount, name)
                }
            }
        }
        percentageView.text = formatter.format(item.percent)
    }
}
