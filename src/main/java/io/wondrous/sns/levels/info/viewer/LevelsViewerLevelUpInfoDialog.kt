/*
 * Shows the viewer level-up info dialog. show adds a new instance under a fixed tag and does not
 * check whether one is already shown.
 */
package io.wondrous.sns.levels.info.viewer

import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment

/** Tells a viewer how to level up. */
class LevelsViewerLevelUpInfoDialog : SnsDialogFragment() {

    companion object {
        private const val TAG = "LevelsViewerLevelUpInfoDialog"

        @JvmStatic
        fun show(fm: FragmentManager) {
            LevelsViewerLevelUpInfoDialog().show(fm, TAG)
        }
    }
}
