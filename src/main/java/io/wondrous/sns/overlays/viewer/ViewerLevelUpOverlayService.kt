package io.wondrous.sns.overlays.viewer

import androidx.fragment.app.FragmentManager
import io.wondrous.sns.overlays.OverlayConfig
import io.wondrous.sns.overlays.OverlayService

/**
 * Keeps one viewer level-up [ViewerLevelUpServiceFragment] on the screens [config] allows.
 */
class ViewerLevelUpOverlayService(config: OverlayConfig) : OverlayService(config) {

    override fun add(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            fragmentManager.beginTransaction().add(ViewerLevelUpServiceFragment(), TAG).commit()
        }
    }

    override fun remove(fragmentManager: FragmentManager) {
        fragmentManager.findFragmentByTag(TAG)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private companion object {
        const val TAG = "ViewerLevelUpServiceFragment:Tag"
    }
}
