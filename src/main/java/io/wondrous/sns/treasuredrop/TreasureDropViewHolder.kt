/*
 * Wraps one product button and exposes its enabled flag as isButtonEnabled. It keeps no separate
 * state, so reading it returns the button's current value.
 */
package io.wondrous.sns.treasuredrop

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.core.R

class TreasureDropViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    val button: Button = view.findViewById(R.id.product_btn)

    var isButtonEnabled: Boolean
        set(isEnabled) {
            button.isEnabled = isEnabled
        }
        get() {
            return button.isEnabled
        }
}
