/*
 * Shows a dialog with a single e-mail text field and sends the typed text back to the fragment
 * that opened it. show sets the requesting fragment as the target with request code 100. The OK
 * button then calls that target's onActivityResult directly, with RESULT_OK and the text under
 * EXTRA_EMAIL. Cancel just closes the dialog and sends nothing back.
 */
package io.wondrous.sns.verification.terms

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import sns.verification.ui.R

/**
 * Asks for the e-mail address that the verification consent is sent to, when the user's account
 * has none. OK hands the address to the target fragment's onActivityResult under request code 100.
 */
class VerificationTermsEmailPopupFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            // Uses the e-mail address input variation, but the text is returned exactly as typed,
            // including when it is empty.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setHint(R.string.sns_verification_terms_email_hint)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.sns_verification_terms_email_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_EMAIL, input.text.toString())
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val EXTRA_EMAIL = "extra_verification_terms_email"
        /**
         * A target should check for 100 in onActivityResult to tell this result apart from its
         * other results.
         */
        private const val REQUEST_CODE = 100
        /**
         * A fixed tag, so the fragment manager can find this dialog by name.
         */
        private const val TAG = "VerificationTermsEmailPopupFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, target: Fragment) {
            VerificationTermsEmailPopupFragment()
                .apply { setTargetFragment(target, REQUEST_CODE) }
                .show(fragmentManager, TAG)
        }
    }
}
