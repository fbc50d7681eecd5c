/*
 * Shows drop-rate rows in a list and formats each rate as a percentage. One formatter, owned by
 * the adapter, is passed to every holder it creates.
 */
package io.wondrous.sns.droprate

import android.view.ViewGroup

import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate

import io.wondrous.sns.util.extensions.inflate

import java.text.NumberFormat

import sns.core.R

class DropRateAdapter : RecyclerListAdapter<DropRateItem, DropRateHolder>(SimpleAdapterDelegate.createFactory()) {

    /**
     * A percent formatter multiplies by 100, so 0.125 with two fraction digits reads 12.50% in a
     * US locale.
     */
    private val formatter: NumberFormat = NumberFormat.getPercentInstance()

    fun setFormatterFractionDigits(formatterFractionDigits: Int) {
        // Equal minimum and maximum fix the digit count, so trailing zeros are kept.
        formatter.minimumFractionDigits = formatterFractionDigits
        formatter.maximumFractionDigits = formatterFractionDigits
    }

    /**
     * Sets the formatter digits before the rows, so the new rows bind with them.
     */
    fun setItems(items: DropRateItems) {
        setFormatterFractionDigits(items.formatterFractionDigits)
        submitList(items.items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropRateHolder {
        // Every holder shares this formatter, so a change to the digit count reaches a row only
        // when that row binds again.
        return DropRateHolder(parent.inflate(R.layout.sns_drop_rate_item, false), formatter)
    }
}
