package io.wondrous.sns.consumables.key

import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The dialog of a key item from the consumables menu; its arguments are the key's
 * [ConsumablesKeyArgs].
 */
class ConsumablesKeyDialogFragment : SnsDialogFragment() {

    companion object {

        const val TAG = "consumables_key_dialog_tag"

        /**
         * Shows this dialog for [args] unless one is already shown under [tag].
         */
        @JvmStatic
        fun showIfMissing(fragmentManager: FragmentManager, args: ConsumablesKeyArgs, tag: String = TAG) {
            if (fragmentManager.findFragmentByTag(tag) == null) {
                ConsumablesKeyDialogFragment().apply {
                    arguments = args.toParcelableDataArgs()
                }.show(fragmentManager, tag)
            }
        }
    }
}
