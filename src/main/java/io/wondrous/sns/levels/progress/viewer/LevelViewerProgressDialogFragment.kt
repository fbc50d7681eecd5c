package io.wondrous.sns.levels.progress.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment

/** The viewer's level progress, shown over the broadcast. */
class LevelViewerProgressDialogFragment : SnsDialogFragment() {

    companion object {
        private const val TAG = "LevelViewerProgressDialogFragment"

        /** Shows the dialog over [activity] unless it is shown already. */
        @JvmStatic
        fun showDialog(activity: FragmentActivity) = showIfMissing(activity.supportFragmentManager)

        /** Shows the dialog over [fragment] unless it is shown already. */
        @JvmStatic
        fun showDialog(fragment: Fragment) = showIfMissing(fragment.childFragmentManager)

        private fun showIfMissing(fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) == null) {
                LevelViewerProgressDialogFragment().show(fm, TAG)
            }
        }
    }
}
