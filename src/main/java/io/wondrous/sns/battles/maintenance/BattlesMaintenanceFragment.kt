package io.wondrous.sns.battles.maintenance

import io.wondrous.sns.fragment.SnsDialogFragment

/** Shown instead of battles while they are down for maintenance. */
class BattlesMaintenanceFragment : SnsDialogFragment() {

    companion object {
        @JvmStatic
        fun createInstance() = BattlesMaintenanceFragment()
    }
}
