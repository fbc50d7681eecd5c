package io.wondrous.sns.livetools

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The streamer's live tools sheet, shown over the live feed.
 */
class LiveToolsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /** Shows the sheet in [parent]'s child fragments, tagged with this class's simple name. */
        @JvmStatic
        fun showDialog(parent: Fragment) {
            LiveToolsDialogFragment().show(parent.childFragmentManager, LiveToolsDialogFragment::class.java.simpleName)
        }
    }
}
