package io.wondrous.sns.battles.pending

import android.content.Intent
import androidx.core.os.bundleOf
import com.meetme.util.android.FragmentResults
import com.meetme.util.android.Toaster
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * Shown while a battle match is pending. It closes with a status that goes back to its target
 * under "BATTLE_PENDING_STATUS" (3: the pending match was cancelled).
 */
class BattlesPendingDialog : SnsDialogFragment() {

    /** True for an instant battle. */
    val isInstant: Boolean
        get() = requireArguments().getBoolean(ARG_IS_INSTANT)

    /** Hands [status] to the target and closes the dialog. */
    fun dismiss(status: Int) {
        FragmentResults.deliverResult(Intent().putExtra(EXTRA_STATUS, status), this, 0)
        dismiss()
    }

    /** The opponent rejected the challenge: says so and closes. */
    fun showChallengeRejectedMessageAndDismiss() {
        Toaster.show(requireContext(), R.string.sns_battles_challenge_rejected)
        dismiss()
    }

    companion object {
        private const val ARG_IS_INSTANT = "arg_is_instant"
        private const val EXTRA_STATUS = "BATTLE_PENDING_STATUS"

        @JvmStatic
        fun createInstance(isInstant: Boolean, cancelable: Boolean) = BattlesPendingDialog().apply {
            arguments = bundleOf(ARG_IS_INSTANT to isInstant)
            isCancelable = cancelable
        }
    }
}
