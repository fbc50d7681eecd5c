/*
 * Dialog that asks the user to confirm an action on several selected requests at once. newInstance
 * stores the count in the arguments and makes the caller the target with request code 100.
 * onViewCreated turns that count into a plural message. Either button calls the target's
 * onActivityResult directly, with RESULT_OK or RESULT_CANCELED, and then dismisses. InboxFragment
 * maps code 100 with RESULT_OK to muteSelectedRequests.
 */
package io.wondrous.sns.inbox.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.SnsTheme
import kotlin.jvm.JvmStatic

class InboxMassDeleteConfirmationFragment : SnsDialogFragment() {

    lateinit var bodyText: TextView
    lateinit var removeBtn: Button
    lateinit var cancelBtn: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The library theme is applied to the context before the dialog is built from it.
        SnsTheme.applyLibraryTheme(requireContext())
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.sns_inbox_mass_delete_confirmation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bodyText = view.findViewById(R.id.sns_inbox_mass_delete_body)
        removeBtn = view.findViewById(R.id.sns_inbox_mass_delete_remove_button)
        cancelBtn = view.findViewById(R.id.sns_inbox_mass_delete_cancel_button)

        // requireArguments throws if the fragment was created without the bundle from newInstance.
        val count = requireArguments().getInt(ARG_NUM_REQUESTS)
        // The count both picks the plural form and fills the format argument; for example, 3
        // selects the English "other" form and shows 3.
        bodyText.text = resources.getQuantityString(R.plurals.sns_inbox_mass_delete_body_message, count, count)

        removeBtn.setOnClickListener {
            dismissConfirmationWithAction(true)
        }

        cancelBtn.setOnClickListener {
            dismissConfirmationWithAction(false)
        }
    }

    private fun dismissConfirmationWithAction(confirm: Boolean) {
        val result = if (confirm) Activity.RESULT_OK else Activity.RESULT_CANCELED
        // The result goes straight to the target's onActivityResult before the dismiss; with no
        // target, the dialog just closes. The Intent carries no extras.
        targetFragment?.onActivityResult(targetRequestCode, result, Intent())
        dismiss()
    }

    companion object {

        const val REQUEST_CODE_CONFIRMATION = 100
        const val ARG_NUM_REQUESTS = "arg_num_requests"

        @JvmStatic
        fun newInstance(targetFragment: SnsFragment, numRequests: Int): InboxMassDeleteConfirmationFragment {
            val fragment = InboxMassDeleteConfirmationFragment()
            val args = Bundle()
            args.putInt(ARG_NUM_REQUESTS, numRequests)
            // The arguments bundle keeps the count when the fragment is recreated.
            fragment.arguments = args

            fragment.setTargetFragment(targetFragment, REQUEST_CODE_CONFIRMATION)
            return fragment
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, targetFragment: SnsFragment, numRequests: Int) {
            newInstance(targetFragment, numRequests).show(fragmentManager, InboxMassDeleteConfirmationFragment::class.java.simpleName)
        }
    }
}
