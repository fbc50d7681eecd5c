package io.wondrous.sns.levels.progress.streamer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.levels.progress.common.LevelProgressDialogFragment

/** The streamer's level progress, shown over the broadcast. */
class LevelStreamerProgressDialogFragment : LevelProgressDialogFragment() {

    override fun createProgressFragment(): Fragment = LevelStreamerProgressFragment()

    companion object {
        private const val TAG = "LevelStreamerProgressDialogFragment"

        /** Shows the dialog over [activity] unless it is shown already. */
        @JvmStatic
        fun showDialog(activity: FragmentActivity) =
            showIfMissing(activity.supportFragmentManager, TAG, ::LevelStreamerProgressDialogFragment)

        /** Shows the dialog over [fragment] unless it is shown already. */
        @JvmStatic
        fun showDialog(fragment: Fragment) =
            showIfMissing(fragment.childFragmentManager, TAG, ::LevelStreamerProgressDialogFragment)
    }
}
