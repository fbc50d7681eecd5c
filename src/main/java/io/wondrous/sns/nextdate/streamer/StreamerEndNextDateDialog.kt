/*
 * Shows the end dialog layout with its window title removed and turns two of its three buttons
 * into result codes forwarded through FragmentUtils. The companion creates and shows the dialog
 * under its class simple name as tag. dismissFrom later finds the dialog by that same tag, so this
 * string is the only link between showing and dismissing it from an activity.
 */
package io.wondrous.sns.nextdate.streamer

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.Fragments

import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * Confirmation dialog with three outcomes. Cancel only closes it. The other two send request code
 * 10 or 11 back through FragmentUtils.forwardActivityResult, then close.
 */
class StreamerEndNextDateDialog : SnsDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature has to run before the dialog's content is set, which happens
            // after onCreateDialog returns, so the title bar is dropped here.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the fragment machinery and uses the container
        // only for layout params.
        return inflater.inflate(R.layout.sns_next_date_end_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.sns_next_date_end_dialog_cancel_btn).setOnClickListener {
            dismiss()
        }
        // 10: end the game only
        requireView().findViewById<Button>(R.id.sns_next_date_end_dialog_end_game_btn).setOnClickListener {
            forwardResult(10, null)
        }
        // 11: end the whole stream
        requireView().findViewById<Button>(R.id.sns_next_date_end_dialog_end_stream_btn).setOnClickListener {
            forwardResult(11, null)
        }
    }

    /**
     * Both buttons pass null data, so receivers can tell the two outcomes apart only by request
     * code. The result is forwarded before the dialog is dismissed.
     */
    private fun forwardResult(requestCode: Int, data: Intent?) {
        FragmentUtils.forwardActivityResult(this, requestCode, data)
        dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            StreamerEndNextDateDialog()

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            val dialog = newInstance()
            dialog.setTargetFragment(dialog.targetFragment, R.id.sns_request_end_next_date_game_dialog)
            // The tag is the class's simple name, which is the same string dismissFrom looks up.
            dialog.show(fragmentManager, StreamerEndNextDateDialog::class.java.simpleName)
        }

        @JvmStatic
        fun dismissFrom(activity: AppCompatActivity) {
            (Fragments.findByTag(activity, StreamerEndNextDateDialog::class.java.simpleName) as StreamerEndNextDateDialog?)?.dismiss()
        }
    }
}
