/*
 * Helpers for bottom sheet dialogs that change the BottomSheetBehavior on the Material
 * design_bottom_sheet container. One opens the sheet fully and locks dragging once the dialog
 * shows. The other records the collapsed height on first draw, and sends any expansion that does
 * not grow past that height back to collapsed.
 */
package io.wondrous.sns.util.extensions

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

fun Dialog.setStateExpandedDisableDragging() {
    // This replaces any show listener set earlier. The receiver must be a BottomSheetDialog, and
    // the cast is only checked when the dialog is shown.
    setOnShowListener { _ ->
        val bottomSheet = (this as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }
    }
}

fun BottomSheetDialog.ignoreExpandedStateIfHeightIsLessThanPeekHeight() {
    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
        val bottomSheetBehaviour = BottomSheetBehavior.from(view)
        var collapsedHeight = 0
        // This runs once, before the next draw. If the sheet is not collapsed at that point,
        // collapsedHeight stays 0.
        view.doOnPreDraw {
            when (bottomSheetBehaviour.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    collapsedHeight = view.height
                }
            }
        }

        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // For example, a sheet collapsed at 400 px whose content is only 400 px
                        // tall gives 400 <= 400 on expanding, so it collapses again.
                        if (bottomSheet.height <= collapsedHeight) {
                            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
