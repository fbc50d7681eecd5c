package io.wondrous.sns.ui.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.botw.BotwModalData
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The "broadcaster of the week" congratulations for the streamer: the name, the rank won and the
 * profile picture of [BotwModalData], kept in the arguments.
 */
class BotwCongratsDialogFragment : SnsDialogFragment() {

    /** The data the dialog was shown with. */
    val modalData: BotwModalData
        get() = requireArguments().let {
            BotwModalData(it.getString(ARG_NAME), it.getSerializable(ARG_RANK) as BotwRank, it.getString(ARG_PROFILE_PIC_URL))
        }

    companion object {
        private const val TAG = "BotwCongratsDialogFragment"

        private const val ARG_NAME = "arg_name"
        private const val ARG_RANK = "arg_rank"
        private const val ARG_PROFILE_PIC_URL = "arg_profile_pic_url"

        /** Shows the congratulations unless they are shown already. */
        @JvmStatic
        fun showIfMissing(data: BotwModalData, fm: FragmentManager) {
            if (fm.findFragmentByTag(TAG) == null) {
                BotwCongratsDialogFragment().apply {
                    arguments = bundleOf(ARG_NAME to data.name, ARG_RANK to data.rank, ARG_PROFILE_PIC_URL to data.profilePicUrl)
                }.show(fm, TAG)
            }
        }
    }
}
