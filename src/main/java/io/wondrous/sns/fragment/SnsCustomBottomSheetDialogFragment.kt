package io.wondrous.sns.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.percentlayout.widget.PercentLayoutHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meetme.util.android.FragmentUtils
import sns.core.R
import kotlin.math.max
import kotlin.math.min

/**
 * Bottom sheet with a Sns lib theme and custom height as a percentage of screen size,
 * whose content fragment is instantiated by its class name from the arguments
 */
class SnsCustomBottomSheetDialogFragment : SnsBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_bottom_sheet_custom_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Expansion is applied only when the argument is present, and only true changes the sheet
        // state.
        if(requireArguments().containsKey(ARG_PROP_EXPANDED)) {
            val isExpanded = requireArguments().getBoolean(ARG_PROP_EXPANDED, false)
            val sheet = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if(sheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                if (isExpanded) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing argument reads as 0, which keeps the layout's own height.
        val heightPercent = requireArguments().getInt(ARG_PROP_PERCENT_HEIGHT)
        if (heightPercent > 0) {
            view.findViewById<ViewGroup>(R.id.sns_bottom_sheet_content).run {
                val lp = layoutParams
                if (lp is PercentLayoutHelper.PercentLayoutParams) {
                    // For example, 60 becomes a height fraction of 0.6.
                    lp.percentLayoutInfo.heightPercent = heightPercent / 100F
                    requestLayout()
                }
            }
        }
        // These keys must be in the bundle given to Builder.content.
        val contentClassName = arguments?.getString("args_fragment_name")
        val contentArgs = arguments?.getBundle("args_fragment_args")

        val fm = childFragmentManager

        // After recreation the child manager restores the content fragment, so a second one is not
        // added.
        if (fm.findFragmentById(R.id.sns_bottom_sheet_content) == null) {
            val contentFragment: Fragment = Fragment.instantiate(requireContext(), requireNotNull(contentClassName), contentArgs)
            FragmentUtils.addFragment(fm, contentFragment, R.id.sns_bottom_sheet_content)
        }
    }

    class Builder {
        private val props = Bundle()
        private var state: Bundle? = null

        /**
         * Defines the content for the bottom sheet: a bundle with the content fragment's
         * class name and arguments
         *
         * Required to be set before creating and showing
         */
        fun content(state: Bundle): Builder {
            this.state = state
            return this
        }

        /**
         * Sets the percent of the screen height to open the sheet
         *
         * @param percent valid value range [0, 100]
         */
        fun heightPercent(percent: Int): Builder {
            // Clamped to [0, 100], for example 150 becomes 100 and -5 becomes 0.
            val value = max(0, min(100, percent))
            props.putInt(ARG_PROP_PERCENT_HEIGHT, value)
            return this
        }

        /**
         * Sets the behavior of the sheet when it is opened. If true, it will be in STATE_EXPANDED
         *
         */
        fun isExpanded(expanded: Boolean): Builder {
            props.putBoolean(ARG_PROP_EXPANDED, expanded)
            return this
        }

        fun create(): SnsCustomBottomSheetDialogFragment {
            val f = SnsCustomBottomSheetDialogFragment()
            f.arguments = createArgs()
            return f
        }

        fun show(fm: FragmentManager, tag: String): SnsCustomBottomSheetDialogFragment {
            // Reuses a fragment already shown under this tag, so the builder's settings are not
            // applied to it. The cast throws if the tag belongs to another fragment type.
            val f = fm.findFragmentByTag(tag)
            val s = if (f == null) {
                create().also {
                    it.show(fm, tag)
                }
            } else f as SnsCustomBottomSheetDialogFragment
            return s
        }

        private fun createArgs(): Bundle {
            // Throws IllegalArgumentException when content was never set.
            val state = requireNotNull(state) { "Content is not defined" }
            @Suppress("UnnecessaryLocalVariable")
            val args = Bundle(state).apply {
                putAll(props)
            }
            return args
        }
    }

    companion object {

        private const val ARG_PROP_PERCENT_HEIGHT = "fragment:arg:height_percent"
        private const val ARG_PROP_EXPANDED = "fragment:arg:expanded"


        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
