package io.wondrous.sns.levels.info

import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * The streamer levels' info, opened from the streamer's stats.
 */
class StreamerLevelsInfoDialog : SnsDialogFragment() {

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            // The class simple name is the tag.
            StreamerLevelsInfoDialog().show(fragmentManager, StreamerLevelsInfoDialog::class.java.simpleName)
        }
    }
}
