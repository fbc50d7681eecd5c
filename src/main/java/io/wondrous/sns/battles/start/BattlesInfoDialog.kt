/*
 * Dialog fragment that shows a static battles info layout with a single button that closes it. The
 * title bar is removed when the dialog is built, then the layout is inflated, and the button is
 * wired once the view exists.
 */
package io.wondrous.sns.battles.start

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogFragment

class BattlesInfoDialog : SnsDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Window features have to be requested before the dialog's content is set, which is
            // why this runs here, while the dialog is being created.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.sns_battle_info_okay_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }
}
