/*
 * An overlay service whose add and remove hooks delegate to the static helpers of the challenges
 * overlay fragment. The given config is passed on to the base OverlayService.
 */
package io.wondrous.sns.challenges.realtime.overlayservice

import androidx.fragment.app.FragmentManager
import io.wondrous.sns.overlays.OverlayConfig
import io.wondrous.sns.overlays.OverlayService

/**
 * Keeps the challenge toasts' [ChallengesOverlayServiceFragment] on the screens [config] allows.
 */
class ChallengesOverlayService(config: OverlayConfig) : OverlayService(config) {

    /**
     * Both hooks act on the fragment manager they are given and return what the fragment's helpers
     * return.
     */
    override fun add(fragmentManager: FragmentManager) =
        ChallengesOverlayServiceFragment.addIfMissing(fragmentManager)

    override fun remove(fragmentManager: FragmentManager) =
        ChallengesOverlayServiceFragment.remove(fragmentManager)
}
