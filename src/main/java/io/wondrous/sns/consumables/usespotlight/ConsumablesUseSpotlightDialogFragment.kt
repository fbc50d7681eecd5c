package io.wondrous.sns.consumables.usespotlight

import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import io.wondrous.sns.consumables.usespotlight.data.UseSpotlightArgs
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The dialog that uses a spotlight from the consumables menu; its arguments are the spotlight's
 * [UseSpotlightArgs].
 */
class ConsumablesUseSpotlightDialogFragment : SnsDialogFragment() {

    companion object {

        const val TAG = "consumables_use_spotlight_dialog_tag"

        /**
         * Shows the dialog for [args] unless one is already shown.
         */
        @JvmStatic
        fun showDialog(args: UseSpotlightArgs, fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ConsumablesUseSpotlightDialogFragment().apply {
                    arguments = args.toParcelableDataArgs()
                }.show(fragmentManager, TAG)
            }
        }
    }
}
