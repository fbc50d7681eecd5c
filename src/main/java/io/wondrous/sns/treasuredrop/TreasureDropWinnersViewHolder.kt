/*
 * Wraps one winners-count button and uses the button's own selected flag as the selection state.
 * It switches the text to white when selected and black otherwise, so the getter reflects only the
 * flag.
 */
package io.wondrous.sns.treasuredrop

import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.core.R

class TreasureDropWinnersViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    val button: Button = view.findViewById(R.id.winners_btn)

    var isButtonSelected: Boolean
        set(isSelected) {
            button.isSelected = isSelected

            if (!isSelected) {
                button.setTextColor(Color.BLACK)
            } else {
                button.setTextColor(Color.WHITE)
            }
        }
        get() {
            return button.isSelected
        }
}
