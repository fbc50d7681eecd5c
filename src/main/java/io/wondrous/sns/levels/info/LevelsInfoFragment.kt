package io.wondrous.sns.levels.info

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The levels info screen, the streamer's or the viewer's as its argument tells; LevelsInfo.Component
 * injects it.
 */
class LevelsInfoFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(showToStreamer: Boolean) = LevelsInfoFragment().apply {
            arguments = bundleOf("levelsInfoShowToStreamer" to showToStreamer)
        }
    }
}
