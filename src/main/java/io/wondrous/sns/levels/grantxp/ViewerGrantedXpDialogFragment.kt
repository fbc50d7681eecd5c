/*
 * Shows the viewer a dialog with the experience a streamer granted them. showDialog packs the
 * streamer id, points, badge and tint into the arguments. onCreateDialog reads back only the
 * points and the tint, by the same keys, and builds an alert with one OK button.
 */
package io.wondrous.sns.levels.grantxp

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogFragment
import java.text.NumberFormat

/**
 * Tells the viewer the experience a streamer granted them. Its arguments are the ones
 * [ViewerGrantedXp.ViewerGrantedXpModule] provides to the screen.
 */
class ViewerGrantedXpDialogFragment : SnsDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Groups the points for the default locale, e.g. 12345 becomes 12,345 in an English
        // locale. A missing key reads as 0.
        val grantedXp = NumberFormat.getNumberInstance().format(args.getLong("arg_granted_xp"))
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sns_levels_granted_xp_title)
            .setMessage(getString(R.string.sns_levels_granted_xp_message, grantedXp))
            .setPositiveButton(android.R.string.ok, null)
            .create()
        // The streamer's level group tint, when the reward carries one.
        val bgColor = args.getInt("arg_granted_xp_bg_color")
        // Zero is also what getInt returns when the key is absent, and it keeps the dialog's
        // default background.
        if (bgColor != 0) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(bgColor))
        }
        return dialog
    }

    companion object {
        /**
         * The tag the dialog is shown under in the fragment manager.
         */
        private const val TAG = "ViewerGrantedXpDialogFragment"

        @JvmStatic
        fun showDialog(fm: FragmentManager, streamerId: String, grantedXp: Long, streamerLevelBadge: String?, bgColor: Int) {
            ViewerGrantedXpDialogFragment().apply {
                // These keys must match the ones onCreateDialog reads.
                arguments = bundleOf(
                    "arg_streamer_id" to streamerId,
                    "arg_granted_xp" to grantedXp,
                    "arg_streamer_level_badge" to streamerLevelBadge,
                    "arg_granted_xp_bg_color" to bgColor
                )
            }.show(fm, TAG)
        }
    }
}
