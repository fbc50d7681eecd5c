/*
 * Holds the gift image and diamond count views of one mystery wheel item. Both are found once, at
 * construction, and reused each time the item is bound.
 */
package io.wondrous.sns.mysterywheel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.core.R

class MysteryWheelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val giftImage: ImageView = view.findViewById<ImageView>(R.id.sns_mystery_wheel_gift_image)
    val giftDiamonds: TextView = view.findViewById<TextView>(R.id.sns_mystery_wheel_gift_diamonds)
}
