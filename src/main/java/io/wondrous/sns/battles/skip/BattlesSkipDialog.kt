package io.wondrous.sns.battles.skip

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.Fragments
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * Asks a battler whether to skip the battle given in its arguments.
 */
class BattlesSkipDialog : SnsDialogFragment() {

    val battleId: String?
        get() = arguments?.getString(ARG_BATTLE_ID)

    companion object {
        private const val ARG_BATTLE_ID = "battle_id"

        /**
         * Shows the dialog for the battle unless one is already in the manager, tagged by the class
         * simple name.
         */
        @JvmStatic
        fun showIfNotExists(fragmentManager: FragmentManager, battleId: String) {
            val tag = BattlesSkipDialog::class.java.simpleName
            if (!Fragments.hasFragment(fragmentManager, tag)) {
                BattlesSkipDialog().apply { arguments = bundleOf(ARG_BATTLE_ID to battleId) }
                    .show(fragmentManager, tag)
            }
        }
    }
}
