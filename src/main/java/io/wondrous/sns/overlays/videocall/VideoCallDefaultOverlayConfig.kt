package io.wondrous.sns.overlays.videocall

import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.overlays.OverlayConfig

/**
 * The library's own rule for the incoming video call overlay: it refuses no screen, so the app's
 * config decides.
 */
class VideoCallDefaultOverlayConfig : OverlayConfig {

    override fun shouldShowForActivity(activity: FragmentActivity) = true
}
