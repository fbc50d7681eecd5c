package io.wondrous.sns.levels.progress.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.levels.progress.common.LevelProgressDialogFragment

/** The viewer's level progress, shown over the broadcast. */
class LevelViewerProgressDialogFragment : LevelProgressDialogFragment() {

    override fun createProgressFragment(): Fragment = LevelViewerProgressFragment()

    companion object {
        private const val TAG = "LevelViewerProgressDialogFragment"

        /** Shows the dialog over [activity] unless it is shown already. */
        @JvmStatic
        fun showDialog(activity: FragmentActivity) =
            showIfMissing(activity.supportFragmentManager, TAG, ::LevelViewerProgressDialogFragment)

        /** Shows the dialog over [fragment] unless it is shown already. */
        @JvmStatic
        fun showDialog(fragment: Fragment) =
            showIfMissing(fragment.childFragmentManager, TAG, ::LevelViewerProgressDialogFragment)
    }
}
