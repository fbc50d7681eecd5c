package io.wondrous.sns.levels.progress.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment
import sns.core.R

/** A level progress screen, of the current user, shown in a dialog over the broadcast. */
abstract class LevelProgressDialogFragment : SnsDialogFragment() {

    /** The progress screen the dialog holds: the viewer's or the streamer's. */
    abstract fun createProgressFragment(): Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.sns_fragment_container }

    /** The progress screen, of the current user ("me", as the home's levels item opens it), inside the dialog. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.sns_fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.sns_fragment_container, createProgressFragment().apply {
                    arguments = bundleOf(AbsLevelProgressFragment.ARG_USER_ID to "me")
                })
                .commit()
        }
    }

    companion object {
        /** Shows the dialog [create] makes under [tag] unless one is shown already. */
        @JvmStatic
        fun showIfMissing(fm: FragmentManager, tag: String, create: () -> DialogFragment) {
            if (fm.findFragmentByTag(tag) == null) {
                create().show(fm, tag)
            }
        }
    }
}
