/*
 * Confirmation dialog for deleting a single request. show makes the caller the target, using
 * R.id.sns_request_inbox_delete as the request code. Each of the two buttons forwards RESULT_OK or
 * RESULT_CANCELED through FragmentUtils and then dismisses. InboxFragment passes whether the
 * result was OK to onDeleteConfirmationShown.
 */
package io.wondrous.sns.inbox.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.FragmentUtils
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogFragment
import kotlin.jvm.JvmStatic

class InboxRequestDeleteFragment : SnsDialogFragment() {

    private fun dismissWithResult(result: Int) {
        // Only a result code is forwarded, with null data, so the receiver can rely on the code
        // alone.
        FragmentUtils.forwardActivityResult(this, result, null)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // Touches outside the dialog do not close it, so the dialog ends through its buttons.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.sns_inbox_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelBtn = view.findViewById<Button>(R.id.inbox_delete_cancel_btn)
        val confirmBtn = view.findViewById<Button>(R.id.inbox_delete_confirm_btn)

        cancelBtn.setOnClickListener {
            dismissWithResult(Activity.RESULT_CANCELED)
        }

        confirmBtn.setOnClickListener {
            dismissWithResult(Activity.RESULT_OK)
        }
    }

    companion object {

        /**
         * The target may be null, and it is passed to setTargetFragment as given.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, target: Fragment?) {
            // The view id doubles as the request code for the target's result
            InboxRequestDeleteFragment().apply {
                setTargetFragment(target, R.id.sns_request_inbox_delete)
            }.show(fragmentManager, InboxRequestDeleteFragment::class.java.simpleName)
        }
    }
}
