package io.wondrous.sns.follower_blast

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.annotation.VisibleForTesting
import com.meetme.util.android.Toaster
import com.meetme.util.kt.Delegates
import io.wondrous.sns.core.R
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.SnsThemedDialogFragment
import javax.inject.Inject

/**
 * Lets the streamer write a message that goes to all their followers; shown by [FollowerBlastHelper]
 * when a blast may be sent now. Sending goes through [viewModel].
 */
class FollowerBlastDialogFragment : SnsThemedDialogFragment(), SnsInjectable<FollowerBlastDialogFragment> {

    @Inject
    lateinit var snsTheme: SnsTheme

    @Inject
    lateinit var viewModel: FollowerBlastViewModel

    override var injector: Injector<FollowerBlastDialogFragment> by Delegates.settableLazy {
        SnsInjector<FollowerBlastDialogFragment> { SnsLiveLookup.get(requireContext()).inject(it) }
    }
        @VisibleForTesting set

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as in the sibling dialogs.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.sent.observe(this) { sent ->
            Toaster.show(requireContext(), if (sent) R.string.sns_follower_blast_sent else R.string.sns_generic_error)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            id = android.R.id.edit
            setHint(R.string.sns_follower_blast_hint)
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sns_follower_blast_title)
            .setView(input)
            .setPositiveButton(R.string.sns_follower_blast_send, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The send button keeps the dialog open until the server answers; a blank message is not sent.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
                val message = input.text.toString().trim()
                if (message.isNotEmpty()) {
                    button.isEnabled = false
                    viewModel.send(message)
                }
            }
        }
        return dialog
    }
}
