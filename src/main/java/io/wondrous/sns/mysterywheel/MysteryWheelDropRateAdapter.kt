/*
 * Binds drop-rate items into list rows, showing each item's name and its percent value as a locale
 * percentage string.
 */
package io.wondrous.sns.mysterywheel

import android.view.ViewGroup
import com.meetme.util.android.recyclerview.RecyclerAdapter
import io.wondrous.sns.core.R
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat

class MysteryWheelDropRateAdapter : RecyclerAdapter<MysteryWheelDropRateItem, MysteryWheelDropRateHolder>() {
    /**
     * A percent instance multiplies by 100, and trailing zeros are dropped. For example, 0.05
     * shows as "5%" and 0.33333 as "33.33%".
     */
    private val formatter = NumberFormat.getPercentInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MysteryWheelDropRateHolder {
        return MysteryWheelDropRateHolder(parent.inflate(R.layout.sns_mystery_wheel_drop_rate_item, false))
    }

    override fun onBindViewHolder(holder: MysteryWheelDropRateHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.percentage.text = formatter.format(item.percent)
    }
}
