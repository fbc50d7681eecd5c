package io.wondrous.sns.levels.progress.streamer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.levels.progress.common.AbsLevelProgressFragment
import sns.core.R

/** The streamer's level progress, shown over the broadcast. */
class LevelStreamerProgressDialogFragment : SnsDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.sns_fragment_container }

    /** The progress screen, of the current user ("me", as the home's levels item opens it), inside the dialog. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.sns_fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.sns_fragment_container, LevelStreamerProgressFragment().apply {
                    arguments = bundleOf(AbsLevelProgressFragment.ARG_USER_ID to "me")
                })
                .commit()
        }
    }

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
