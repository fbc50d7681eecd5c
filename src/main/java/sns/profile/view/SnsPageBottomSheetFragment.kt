/*
 * Base bottom sheet that shows a fixed page layout with header, content and footer containers
 * inside a custom dialog; subclasses fill the containers once onViewCreated has assigned them.
 */
package sns.profile.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentContainerView

import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment

abstract class SnsPageBottomSheetFragment : SnsMaterialBottomSheetDialogFragment() {

    lateinit var headerContainerView: FragmentContainerView
    lateinit var contentContainerView: CardView
    lateinit var footerContainerView: FragmentContainerView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SnsPageBottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.sns_bottom_sheet_page_fragment,
            container,
            false
        )
    }

    /**
     * Overrides must call super, since this assigns the lateinit container fields and reading them
     * before that throws.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerContainerView = view.findViewById(R.id.sns_bs_page_header_container)
        contentContainerView = view.findViewById(R.id.sns_bs_page_content_container)
        footerContainerView = view.findViewById(R.id.sns_bs_page_footer_container)
    }

    /**
     * Works only while the fragment's view exists, since requireView throws otherwise; GONE also
     * removes the space the handle takes up.
     */
    fun showHandle(show: Boolean) {
        requireView().findViewById<View>(R.id.sns_page_handle).visibility = if (show) View.VISIBLE else View.GONE
    }
}
