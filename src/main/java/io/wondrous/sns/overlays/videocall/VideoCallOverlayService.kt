package io.wondrous.sns.overlays.videocall

import androidx.fragment.app.FragmentManager
import io.wondrous.sns.overlays.OverlayConfig
import io.wondrous.sns.overlays.OverlayService

/**
 * Keeps one incoming video call [VideoCallServiceFragment] on the screens [config] allows.
 */
class VideoCallOverlayService(config: OverlayConfig) : OverlayService(config) {

    override fun add(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            fragmentManager.beginTransaction().add(VideoCallServiceFragment(), TAG).commit()
        }
    }

    override fun remove(fragmentManager: FragmentManager) {
        fragmentManager.findFragmentByTag(TAG)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private companion object {
        const val TAG = "VideoCallServiceFragment:Tag"
    }
}
