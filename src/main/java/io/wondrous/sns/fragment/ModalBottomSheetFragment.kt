package io.wondrous.sns.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet that opens fully expanded at a fixed share of the screen's height.
 */
abstract class ModalBottomSheetFragment<T : ModalBottomSheetFragment<T>> : SnsBottomSheetDialogDaggerFragment<T>() {

    /**
     * The sheet's height as a fraction of the screen's height: 0.8f means 80%.
     */
    abstract val dialogHeightInPercentage: Float

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                val height = (resources.displayMetrics.heightPixels * dialogHeightInPercentage).toInt()
                sheet.layoutParams.height = height
                sheet.requestLayout()
                with(BottomSheetBehavior.from(sheet)) {
                    peekHeight = height
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }
}
