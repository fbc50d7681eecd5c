/*
 * Shows a fixed maintenance notice for battles as a framework alert dialog; nothing is passed in
 * and no result goes back.
 */
package io.wondrous.sns.battles.maintenance

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import io.wondrous.sns.core.R
import io.wondrous.sns.fragment.SnsDialogFragment

/** Shown instead of battles while they are down for maintenance. */
class BattlesMaintenanceFragment : SnsDialogFragment() {

    /**
     * A null listener on OK means the button only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sns_battles_maintenance_title)
            .setMessage(R.string.sns_battles_maintenance_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        @JvmStatic
        fun createInstance() = BattlesMaintenanceFragment()
    }
}
