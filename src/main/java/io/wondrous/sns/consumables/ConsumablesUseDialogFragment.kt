/*
 * Base bottom sheet for consumable-use screens: a subclass supplies its content layout and a view
 * model, and the shared wrapper adds an upsell button. Clicks on that button go to the view model,
 * whose showLowStockUpsell toggles the button's visibility. Its navigateToPurchase opens the
 * purchase dialog as a child fragment. The dialog's show hook first relaxes expanded-state
 * handling and clears the sheet background, and only then runs any listener set afterwards.
 */
package io.wondrous.sns.consumables

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.androidx.lifecycle.observe
import io.wondrous.sns.consumables.purchase.PurchaseConsumablesDialogFragment
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment
import io.wondrous.sns.util.extensions.ignoreExpandedStateIfHeightIsLessThanPeekHeight
import sns.core.R

/**
 * Abstract bottom sheet for using consumables, wrapping the subclass layout and a low-stock upsell button.
 */
internal abstract class ConsumablesUseDialogFragment : SnsMaterialBottomSheetDialogFragment() {

    @LayoutRes
    abstract fun layoutResource(): Int
    abstract val viewModel: ConsumablesUseViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return ConsumablesUseDialog(context) {
            it.ignoreExpandedStateIfHeightIsLessThanPeekHeight()
            setTransparentBackground(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sns_consumables_use_wrap_layout, container, false)
        (view.findViewById(R.id.sns_content_layout) as FrameLayout).apply {
            // The subclass layout takes its layout params from the outer container but is attached
            // to the content frame rather than to container.
            addView(inflater.inflate(layoutResource(), container, false))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lowStockUpsellButton = view.findViewById<View>(R.id.sns_consumables_low_stock_upsell_btn)
        lowStockUpsellButton.setOnClickListener { viewModel.onLowStockUpsellSelected() }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.showLowStockUpsell.observe(viewLifecycleOwner) {
            lowStockUpsellButton.isVisible = it
        }
        viewModel.navigateToPurchase.observe(viewLifecycleOwner) {
            PurchaseConsumablesDialogFragment.showDialog(it.isBroadcasting, it.themeStyleId, childFragmentManager)
        }
    }

    private fun setTransparentBackground(dialog: BottomSheetDialog) {
        // Colour 0 is fully transparent, so the wrapper layout's own background shows through; the
        // safe call skips this if the sheet view is not found.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(0)
    }

    class ConsumablesUseDialog(
        context: Context,
        private val baseListener: ((BottomSheetDialog) -> Unit)?
    ) : BottomSheetDialog(context) {

        init {
            // Installs an empty listener so the base listener runs even if no other show listener is set
            setOnShowListener { }
        }

        override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
            // Every listener is wrapped, including the empty one set in init, so the base listener
            // always runs first and a later setOnShowListener call replaces only the caller's
            // part.
            super.setOnShowListener {
                baseListener?.invoke(it as BottomSheetDialog)
                listener?.onShow(it)
            }
        }
    }
}
