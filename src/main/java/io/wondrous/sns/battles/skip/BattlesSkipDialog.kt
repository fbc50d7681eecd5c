package io.wondrous.sns.battles.skip

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.FragmentResults
import com.meetme.util.android.Fragments
import com.meetme.util.android.Toaster
import io.wondrous.sns.core.R
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsDialogDaggerFragment

/**
 * Asks a battler whether to skip the battle given in its arguments. Skipping goes through
 * [viewModel]; the outcome (a message with the skips left, or the choice to end the stream
 * instead) goes back to the target under its request code.
 */
class BattlesSkipDialog : SnsDialogDaggerFragment<BattlesSkipDialog>() {

    lateinit var viewModel: BattlesSkipViewModel

    val battleId: String?
        get() = arguments?.getString(ARG_BATTLE_ID)

    override fun createInjector(): Injector<BattlesSkipDialog> =
        SnsInjector { (snsComponent() as SnsLiveComponent).inject(it) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sns_battles_skip_title)
            .setMessage(R.string.sns_battles_skip_message)
            .setPositiveButton(R.string.sns_battles_skip_btn, null)
            .setNeutralButton(R.string.sns_battles_skip_end_stream) { _, _ ->
                FragmentResults.deliverResult(Intent().putExtra(EXTRA_END_STREAM, true), this, RESULT_OK)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The skip button keeps the dialog open until the server answers.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
                val id = battleId ?: return@setOnClickListener
                button.isEnabled = false
                viewModel.skip(id)
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.skipped.observe(this) { response ->
            val left = BattlesSkipViewModel.skipsLeft(response)
            val message = if (left == null) getString(R.string.sns_battles_skipped)
            else getString(R.string.sns_battles_skipped_skips_left, left)
            FragmentResults.deliverResult(Intent().putExtra(EXTRA_TOAST_MESSAGE, message), this, RESULT_OK)
            dismissAllowingStateLoss()
        }
        viewModel.skipFailed.observe(this) {
            Toaster.show(requireContext(), R.string.sns_battles_skip_failed)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_BATTLE_ID = "battle_id"
        private const val RESULT_OK = -1
        const val EXTRA_END_STREAM = "BattlesForfeitDialog.EXTRA_END_STREAM"
        const val EXTRA_TOAST_MESSAGE = "BattlesForfeitDialog.EXTRA_TOAST_MESSAGE"

        /**
         * Shows the dialog for the battle unless one is already in the manager, tagged by the class
         * simple name; its result comes back under the skip-battle request code.
         */
        @JvmStatic
        fun showIfNotExists(fragmentManager: FragmentManager, battleId: String) {
            val tag = BattlesSkipDialog::class.java.simpleName
            if (!Fragments.hasFragment(fragmentManager, tag)) {
                createInstance(battleId).show(fragmentManager, tag)
            }
        }

        /** The dialog for [battleId], answering under the skip-battle request code. */
        @JvmStatic
        fun createInstance(battleId: String) = BattlesSkipDialog().apply {
            arguments = bundleOf(ARG_BATTLE_ID to battleId)
            @Suppress("DEPRECATION")
            setTargetFragment(null, R.id.sns_request_skip_battle)
        }
    }
}
