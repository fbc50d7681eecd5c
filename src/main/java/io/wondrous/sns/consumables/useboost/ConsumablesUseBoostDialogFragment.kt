package io.wondrous.sns.consumables.useboost

import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import io.wondrous.sns.consumables.useboost.data.UseBoostArgs
import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The dialog that uses a boost from the consumables menu; its arguments are the [UseBoostArgs] of
 * the boost to use and the one of its type already active.
 */
class ConsumablesUseBoostDialogFragment : SnsDialogFragment() {

    companion object {

        const val TAG = "consumables_use_boost_dialog_tag"

        /**
         * Shows the dialog for [newBoost] (replacing [activeBoost] when one is active) unless one is
         * already shown.
         */
        @JvmStatic
        fun showDialog(newBoost: UseBoostData, activeBoost: UseBoostData?, fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ConsumablesUseBoostDialogFragment().apply {
                    arguments = UseBoostArgs(
                        newBoost = newBoost,
                        activeBoostOption = activeBoost,
                        isBroadcaster = false,
                        themeStyleId = 0,
                        consumableSku = newBoost.productSku
                    ).toParcelableDataArgs()
                }.show(fragmentManager, TAG)
            }
        }
    }
}
