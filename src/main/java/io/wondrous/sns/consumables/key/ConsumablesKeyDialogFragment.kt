package io.wondrous.sns.consumables.key

import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import io.wondrous.sns.data.consumables.ConsumablesKey
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The dialog of a key item from the consumables menu; its arguments hold the key's sku.
 */
class ConsumablesKeyDialogFragment : SnsDialogFragment() {

    companion object {

        const val TAG = "consumables_key_dialog_tag"

        /**
         * Shows this dialog for [key] unless one is already shown under [tag].
         */
        @JvmStatic
        fun showIfMissing(fragmentManager: FragmentManager, key: ConsumablesKey, tag: String = TAG) {
            if (fragmentManager.findFragmentByTag(tag) == null) {
                ConsumablesKeyDialogFragment().apply {
                    arguments = ConsumablesKeyArgs(key.id).toParcelableDataArgs()
                }.show(fragmentManager, tag)
            }
        }
    }
}
