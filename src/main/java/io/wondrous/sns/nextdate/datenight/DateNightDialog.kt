/*
 * Base for Date Night dialog fragments. It gives them a frameless themed look, keeps the screen on
 * while they exist, and blocks dismissal by an outside touch. Back presses go through the
 * overridable `closeDialog`. Every exit goes through `dismissWithResult`, which forwards the
 * result before dismissing. Subclasses can ask for confirmation with a child modal dialog. A
 * positive answer returns through `onActivityResult` and closes this dialog too.
 */
package io.wondrous.sns.nextdate.datenight

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.meetme.util.android.FragmentUtils

import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.fragment.modalDialog

abstract class DateNightDialog<T : SnsDialogDaggerFragment<T>> : SnsDialogDaggerFragment<T>() {

    companion object {
        const val CLOSE_NEARBY_CONFIRMATION_DIALOG_TAG = "close_nearby_confirmation_dialog"
    }

    override fun getTheme() = R.style.Sns_ModalDialogTheme_DateNight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Routes the back key through `closeDialog`, so a subclass override can intercept it.
             */
            override fun onBackPressed() {
                closeDialog()
            }
        }.apply {
            // The flag is set on the activity's window, not the dialog's, so `onDestroy` must
            // clear it or the screen would stay on after the dialog is gone.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setCanceledOnTouchOutside(false)
        }
    }

    protected open fun closeDialog() {
        dismissWithResult(DialogInterface.BUTTON_NEGATIVE)
    }

    /**
     * Forwards the result before `dismiss()`, so the receiver gets it while this fragment is still
     * attached.
     */
    protected fun dismissWithResult(resultCode: Int, data: Intent? = null) {
        FragmentUtils.forwardActivityResult(this, resultCode, data)
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the end-connection confirmation's request code with `RESULT_OK` closes this dialog;
        // cancelling the confirmation leaves it open.
        if (requestCode == R.id.sns_request_date_night_close_nearby_confirmation_dialog && resultCode == Activity.RESULT_OK) {
            dismissWithResult(DialogInterface.BUTTON_NEGATIVE)
        }
    }

    override fun onDestroy() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closes any open confirmation child so it does not outlive this dialog.
        FragmentUtils.dismissDialogByTag(childFragmentManager, CLOSE_NEARBY_CONFIRMATION_DIALOG_TAG)
        super.onDismiss(dialog)
    }

    protected fun showNearbyCloseConfirmationDialog(participantName: String) {
        requireContext().modalDialog {
            setTitle(getString(R.string.sns_date_night_close_nearby_confirmation_dialog_title))
            setMessage(getString(R.string.sns_date_night_close_nearby_confirmation_dialog_message, participantName))
            setPositiveBtn(getString(R.string.sns_date_night_close_nearby_confirmation_dialog_end_connection))
            setNegativeBtn(getString(R.string.cancel))
            setThemeStyle(R.style.Sns_ModalDialogTheme_DateNight)
        }.show(childFragmentManager, CLOSE_NEARBY_CONFIRMATION_DIALOG_TAG, R.id.sns_request_date_night_close_nearby_confirmation_dialog)
    }
}
