package io.wondrous.sns.overlays.viewer

import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.overlays.OverlayConfig

/**
 * The library's own rule for the viewer level-up overlay: it refuses no screen, so the app's
 * config decides.
 */
class ViewerDefaultOverlayConfig : OverlayConfig {

    override fun shouldShowForActivity(activity: FragmentActivity) = true
}
