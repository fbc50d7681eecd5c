/*
 * Writes the number of boxes left into a text view, using the fragment's quantity string.
 */
package io.wondrous.sns.consumables.mysterybox

import android.widget.TextView
import sns.core.R

/**
 * Shows how many boxes the user still holds.
 */
internal class MysteryBoxQuantityObserver(
    private val quantityView: TextView,
    private val fragment: ConsumablesUseMysteryBoxDialogFragment
) : (Int) -> Unit {

    /**
     * getString needs the fragment to be attached; on a detached fragment it throws
     * IllegalStateException.
     */
    override fun invoke(quantity: Int) {
        quantityView.text = fragment.getString(R.string.sns_x_quantity, quantity)
    }
}
