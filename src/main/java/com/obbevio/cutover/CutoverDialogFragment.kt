/*
 * Shows a full-width dialog with a fixed message and download, contact and close buttons, and
 * passes the button presses and the dialog's dismissal to a Callback. The companion's show() can
 * set the listener directly. Otherwise onAttach takes it from the parent fragment or host
 * activity. The listener is read only in the click handlers and onDismiss, so a dialog without one
 * still opens and closes but reports nothing.
 */
package com.obbevio.cutover

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.obbevio.R
import kotlin.jvm.JvmStatic

class CutoverDialogFragment : AppCompatDialogFragment() {

    /**
     * Held only in memory and never saved, so a fragment recreated by the FragmentManager takes its
     * listener from the parent fragment or host activity when either implements Callback.
     */
    private var listener: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set by show() before attachment is kept. Otherwise the parent fragment is
        // checked before the host context.
        if (listener == null) {
            listener = parentFragment as? Callback ?: context as? Callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the dialog is built without a title and with this theme.
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is applied once the dialog is shown, so it replaces the window's own sizing:
        // full width, with height fitting the content.
        dialog.setOnShowListener { di ->
            requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_app_sunsetting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogView(view)
    }

    private fun initDialogView(view: View) {
        val downloadButton = view.findViewById<View>(R.id.app_cutover_download)
        val contactButton = view.findViewById<View>(R.id.app_cutover_contact)
        val closeButton = view.findViewById<View>(R.id.app_cutover_close)

        val bodyTextView : TextView = view.findViewById(R.id.app_cutover_message_body)
        bodyTextView.setText(R.string.app_cutover_message_body)

        // Download and contact leave the dialog open. Only close dismisses it here, and a null
        // listener turns these presses into no-ops.
        downloadButton.setOnClickListener { listener?.onDownload() }
        contactButton.setOnClickListener { listener?.onContactUs() }
        closeButton.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close button, so the callback hears about each
        // one of them.
        listener?.onDismiss()
    }

    interface Callback {
        fun onDownload()

        fun onContactUs()

        fun onDismiss()
    }

    companion object {
        private const val DIALOG_TAG = "dialog:app-cutover"

        @JvmStatic
        @JvmOverloads
        fun show(fm: FragmentManager, callback: Callback? = null) {
            // If a fragment with this tag is already registered, nothing is shown and the given
            // callback is dropped.
            if (fm.findFragmentByTag(DIALOG_TAG) == null) {
                val fragment = CutoverDialogFragment().apply {
                    listener = callback
                }
                fragment.show(fm, DIALOG_TAG)
            }
        }
    }
}
