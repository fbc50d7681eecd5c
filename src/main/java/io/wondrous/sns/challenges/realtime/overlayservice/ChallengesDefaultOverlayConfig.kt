package io.wondrous.sns.challenges.realtime.overlayservice

import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.overlays.OverlayConfig

/**
 * The library's own rule for the challenge toasts: it refuses no screen, so the app's config
 * decides.
 */
class ChallengesDefaultOverlayConfig : OverlayConfig {

    override fun shouldShowForActivity(activity: FragmentActivity) = true
}
