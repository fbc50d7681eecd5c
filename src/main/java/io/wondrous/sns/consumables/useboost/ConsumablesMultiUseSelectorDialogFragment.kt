/*
 * Bottom-sheet dialog that lets the user pick a number from a list and returns it through the
 * fragment result API. showDialog packs count and defaultNumber into fragment arguments, and
 * onAttach injects args, the view model and the theme before the base class attaches.
 * onViewCreated feeds the view model's items and selectedNumber into the adapter. A row click
 * publishes the number under NUMBER_SELECTED_REQUEST_KEY, with the Int stored under
 * NUMBER_SELECTED_RESULT_KEY, then dismisses the dialog.
 */
package io.wondrous.sns.consumables.useboost

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.DimensUtils
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.consumables.useboost.data.MultiUseArgs
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment
import javax.inject.Inject
import sns.core.R

class ConsumablesMultiUseSelectorDialogFragment : SnsMaterialBottomSheetDialogFragment() {

    companion object {
        /**
         * A caller registers a result listener for this request key and reads the chosen Int from
         * the result bundle under NUMBER_SELECTED_RESULT_KEY.
         */
        const val NUMBER_SELECTED_REQUEST_KEY = "number_selected_request_key"
        const val NUMBER_SELECTED_RESULT_KEY = "number_selected_result_key"

        @JvmStatic
        internal fun showDialog(
            count: Int,
            defaultNumber: Int,
            fragmentManager: FragmentManager,
            tag: String? = null
        ) {
            ConsumablesMultiUseSelectorDialogFragment.newInstance(
                MultiUseArgs(count, defaultNumber)
            ).show(fragmentManager, tag)
        }

        private fun newInstance(args: MultiUseArgs): ConsumablesMultiUseSelectorDialogFragment =
            ConsumablesMultiUseSelectorDialogFragment().apply {
                // Storing the args as fragment arguments lets them survive recreation; the module
                // reads them back to provide the injected args field.
                arguments = args.toParcelableDataArgs()
            }
    }

    // Long lists are capped at 70% of the screen height
    private val modalHeight get() = (DimensUtils.getScreenHeight() * 0.7).toInt()

    @Inject
    internal lateinit var args: MultiUseArgs

    @ViewModel
    @Inject
    internal lateinit var viewModel: ConsumablesMultiUseSelectorViewModel

    override fun getSnsTheme(): SnsTheme? = injectedTheme

    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so args, viewModel and injectedTheme are already
        // set for every callback that follows.
        snsFragmentComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener runs once the dialog is shown, when the sheet view can be found by the
            // Material bottom-sheet id; if it is absent, the let block is skipped.
            setOnShowListener {
                val bottomSheet = (it as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        J = true
                        o(BottomSheetBehavior.STATE_EXPANDED)
                    }

                    // Only counts above 10 get the fixed height, so a count of 11 on a 2000 px
                    // screen gets a 1400 px sheet, while 10 or fewer keep the layout's own height.
                    if (args.count > 10) {
                        sheet.updateLayoutParams { height = modalHeight }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_consumables_multi_use_selector_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ConsumablesMultiUseSelectorAdapter { selectedNumber ->
            setFragmentResult(
                NUMBER_SELECTED_REQUEST_KEY,
                bundleOf(NUMBER_SELECTED_RESULT_KEY to selectedNumber)
            )
            // Allowing state loss lets the dismissal go ahead even if the fragment's state has
            // already been saved when the click arrives.
            dismissAllowingStateLoss()
        }
        view.findViewById<RecyclerView>(R.id.sns_consumables_multi_use_selector_list).adapter = adapter

        // Both observers are tied to the view lifecycle, so they stop delivering to this adapter
        // once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.selectedNumber.observe(viewLifecycleOwner) { adapter.setSelectedNumber(it) }
    }
}
