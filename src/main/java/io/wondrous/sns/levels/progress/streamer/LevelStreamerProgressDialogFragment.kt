package io.wondrous.sns.levels.progress.streamer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment

/** The streamer's level progress, shown over the broadcast. */
class LevelStreamerProgressDialogFragment : SnsDialogFragment() {

    companion object {
        private const val TAG = "LevelStreamerProgressDialogFragment"

        /** Shows the dialog over [activity] unless it is shown already. */
        @JvmStatic
        fun showDialog(activity: FragmentActivity) = showIfMissing(activity.supportFragmentManager)

        /** Shows the dialog over [fragment] unless it is shown already. */
        @JvmStatic
        fun showDialog(fragment: Fragment) = showIfMissing(fragment.childFragmentManager)

        private fun showIfMissing(fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) == null) {
                LevelStreamerProgressDialogFragment().show(fm, TAG)
            }
        }
    }
}
