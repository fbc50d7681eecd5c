/*
 * Dismisses the mini profile dialog fragment once its bottom sheet reports the hidden state, so
 * swiping the sheet away closes the dialog.
 */
package io.wondrous.sns.miniprofile

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MiniProfileBottomSheetCallback(private val fragment: MiniProfileDialogFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, state: Int) {
        val STATE_HIDDEN = 5
        // Only the hidden state acts; every other state and all slide offsets are ignored.
        if (STATE_HIDDEN == state) {
            fragment.dismiss()
        }
    }

    override fun onSlide(view: View, slideOffset: Float) = Unit
}
