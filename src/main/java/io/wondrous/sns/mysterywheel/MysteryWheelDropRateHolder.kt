/*
 * Holds the name and percentage text views of one drop-rate row. Both are looked up once, when the
 * holder is built, and reused each time the row is bound.
 */
package io.wondrous.sns.mysterywheel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.core.R

class MysteryWheelDropRateHolder(view: View) : RecyclerView.ViewHolder(view) {

    val name: TextView = view.findViewById<TextView>(R.id.sns_mystery_wheel_drop_rate_gift_name)
    val percentage: TextView = view.findViewById<TextView>(R.id.sns_mystery_wheel_drop_rate_percentage)
}
