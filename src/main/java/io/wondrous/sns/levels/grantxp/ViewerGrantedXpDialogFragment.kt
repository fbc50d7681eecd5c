package io.wondrous.sns.levels.grantxp

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.fragment.SnsDialogFragment

/**
 * Tells the viewer the experience a streamer granted them. Its arguments are the ones
 * [ViewerGrantedXp.ViewerGrantedXpModule] provides to the screen.
 */
class ViewerGrantedXpDialogFragment : SnsDialogFragment() {

    companion object {
        private const val TAG = "ViewerGrantedXpDialogFragment"

        @JvmStatic
        fun showDialog(fm: FragmentManager, streamerId: String, grantedXp: Long, streamerLevelBadge: String?, bgColor: Int) {
            ViewerGrantedXpDialogFragment().apply {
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
