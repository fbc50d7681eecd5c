/*
 * A DialogFragment used as a snackbar under one fixed tag. dismissAndShow dismisses any instance
 * already under that tag and then shows a new one. The new instance's message and duration travel
 * in its arguments, so they survive re-creation. onViewCreated posts the self-dismissal on the
 * view, and onDestroyView removes it.
 */
package io.wondrous.sns.battles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.core.R

/**
 * A short battles message shown like a snackbar: it dismisses itself once its duration is up.
 */
class BattlesSnackbarDialog : DialogFragment() {

    /**
     * A single Runnable instance, so onDestroyView removes exactly what onViewCreated posted;
     * dismissAllowingStateLoss lets it run even after state is saved.
     */
    private val dismissRunnable = Runnable { dismissAllowingStateLoss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_snackbar_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.sns_snackbar_message).text = args.getString(ARG_MESSAGE)
        // The timer starts over from the full duration whenever the view is created again, for
        // example after a rotation.
        view.postDelayed(dismissRunnable, args.getLong(ARG_DURATION))
    }

    override fun onDestroyView() {
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "BattlesSnackbarDialog"
        private const val ARG_MESSAGE = "BattlesSnackbarDialog.ARG_MESSAGE"
        private const val ARG_DURATION = "BattlesSnackbarDialog.ARG_DURATION"

        /**
         * Dismisses the message shown now, if any, and shows [message] for [durationMillis].
         */
        @JvmStatic
        fun dismissAndShow(message: String, durationMillis: Long, fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? BattlesSnackbarDialog)?.dismissAllowingStateLoss()
            BattlesSnackbarDialog()
                .apply { arguments = bundleOf(ARG_MESSAGE to message, ARG_DURATION to durationMillis) }
                .show(fragmentManager, TAG)
        }
    }
}
